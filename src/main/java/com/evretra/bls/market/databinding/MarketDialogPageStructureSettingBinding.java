/*
 * Binds eight child views of a ConstraintLayout-rooted dialog layout: a close icon, an
 * RFrameLayout, two GoogleRTextView items, two tab text views, a tips text and a title. The
 * inflate overloads create the view tree and hand its root to bind. bind looks up each child by ID
 * in declaration order and throws at the first one that is absent. Every field is final and is set
 * once in the private constructor.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RFrameLayout;

public final class MarketDialogPageStructureSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Typed as an RFrameLayout from the external widget library, so image-view calls do not apply to
   * it.
   */
  @NonNull
  public final RFrameLayout ivPage;

  /**
   * Both llChat and llInfo are typed GoogleRTextView, so they carry text-view methods rather than
   * layout ones.
   */
  @NonNull
  public final GoogleRTextView llChat;

  @NonNull
  public final GoogleRTextView llInfo;

  @NonNull
  public final GoogleTextView tabOne;

  @NonNull
  public final GoogleTextView tabTwo;

  @NonNull
  public final GoogleTextView tvTips;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketDialogPageStructureSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RFrameLayout ivPage,
      @NonNull GoogleRTextView llChat, @NonNull GoogleRTextView llInfo,
      @NonNull GoogleTextView tabOne, @NonNull GoogleTextView tabTwo,
      @NonNull GoogleTextView tvTips, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPage = ivPage;
    this.llChat = llChat;
    this.llInfo = llInfo;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogPageStructureSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogPageStructureSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflate; it is attached afterwards only when asked. In
    // that case a null parent fails at addView.
    View root = inflater.inflate(R.layout.market_dialog_page_structure_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogPageStructureSettingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which is reported in the exception below.
    int id;
    // With eight lookups, the reported ID is the earliest missing one in the sequence iv_close,
    // iv_page, ll_chat, ll_info, tab_one, tab_two, tv_tips, tv_title.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_page;
      RFrameLayout ivPage = ViewBindings.findChildViewById(rootView, id);
      if (ivPage == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      GoogleRTextView llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_info;
      GoogleRTextView llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      // tab_one and tab_two are fetched as separate text views, and nothing here links them as a
      // group or tracks which tab is selected.
      id = R.id.tab_one;
      GoogleTextView tabOne = ViewBindings.findChildViewById(rootView, id);
      if (tabOne == null) {
        break missingId;
      }

      id = R.id.tab_two;
      GoogleTextView tabTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabTwo == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      GoogleTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails here with a ClassCastException, even
      // after all eight lookups succeed.
      return new MarketDialogPageStructureSettingBinding((ConstraintLayout) rootView, ivClose,
          ivPage, llChat, llInfo, tabOne, tabTwo, tvTips, tvTitle);
    }
    // getResourceName turns the integer ID into its full resource name for the message. If the ID
    // cannot be resolved, it throws Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
