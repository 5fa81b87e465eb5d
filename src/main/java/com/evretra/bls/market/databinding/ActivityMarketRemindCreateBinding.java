/*
 * Holds typed references to the views of the remind-creation layout, so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up each of
 * the twelve child views by id in a fixed order. Only if every one is found does it build the
 * binding, whose fields are all final. The first missing id aborts with an exception that names
 * it, and no binding is returned.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.widget.MarketRemindInputItemView;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class ActivityMarketRemindCreateBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to LinearLayout when it builds the
   * binding, so a root of any other type fails with ClassCastException after all lookups have
   * passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView confirmSave;

  @NonNull
  public final FrameLayout flActionbar;

  /**
   * The four input rows are looked up in the order four, one, three, two, and that order decides
   * which id is reported when more than one of them is missing.
   */
  @NonNull
  public final MarketRemindInputItemView itemViewFour;

  @NonNull
  public final MarketRemindInputItemView itemViewOne;

  @NonNull
  public final MarketRemindInputItemView itemViewThree;

  @NonNull
  public final MarketRemindInputItemView itemViewTwo;

  @NonNull
  public final MirrorImageView ivNextRemind;

  @NonNull
  public final LinearLayout rlRemindSetting;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final GoogleTextView tvRemindDes;

  @NonNull
  public final GoogleTextView tvRemindNumber;

  @NonNull
  public final GoogleTextView tvTips;

  /**
   * Private, so instances come only from bind, after every argument has been found under the root.
   */
  private ActivityMarketRemindCreateBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView confirmSave, @NonNull FrameLayout flActionbar,
      @NonNull MarketRemindInputItemView itemViewFour, @NonNull MarketRemindInputItemView itemViewOne,
      @NonNull MarketRemindInputItemView itemViewThree, @NonNull MarketRemindInputItemView itemViewTwo,
      @NonNull MirrorImageView ivNextRemind, @NonNull LinearLayout rlRemindSetting,
      @NonNull RelativeLayout rlSearch, @NonNull GoogleTextView tvRemindDes,
      @NonNull GoogleTextView tvRemindNumber, @NonNull GoogleTextView tvTips) {
    this.rootView = rootView;
    this.confirmSave = confirmSave;
    this.flActionbar = flActionbar;
    this.itemViewFour = itemViewFour;
    this.itemViewOne = itemViewOne;
    this.itemViewThree = itemViewThree;
    this.itemViewTwo = itemViewTwo;
    this.ivNextRemind = ivNextRemind;
    this.rlRemindSetting = rlRemindSetting;
    this.rlSearch = rlSearch;
    this.tvRemindDes = tvRemindDes;
    this.tvRemindNumber = tvRemindNumber;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout params from the XML are not resolved against any
   * container and the view is returned detached.
   */
  @NonNull
  public static ActivityMarketRemindCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketRemindCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the call returns the layout root itself, with
    // parent used only for layout params; attaching is then done by hand, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_market_remind_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketRemindCreateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // holding the first view that was not found; reaching the return inside the block is the only
    // way to skip the throw below.
    missingId: {
      id = R.id.confirmSave;
      SuperTextView confirmSave = ViewBindings.findChildViewById(rootView, id);
      if (confirmSave == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.item_view_four;
      MarketRemindInputItemView itemViewFour = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFour == null) {
        break missingId;
      }

      id = R.id.item_view_one;
      MarketRemindInputItemView itemViewOne = ViewBindings.findChildViewById(rootView, id);
      if (itemViewOne == null) {
        break missingId;
      }

      id = R.id.item_view_three;
      MarketRemindInputItemView itemViewThree = ViewBindings.findChildViewById(rootView, id);
      if (itemViewThree == null) {
        break missingId;
      }

      id = R.id.item_view_two;
      MarketRemindInputItemView itemViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemViewTwo == null) {
        break missingId;
      }

      id = R.id.iv_next_remind;
      MirrorImageView ivNextRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivNextRemind == null) {
        break missingId;
      }

      id = R.id.rl_remind_setting;
      LinearLayout rlRemindSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlRemindSetting == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tv_remind_des;
      GoogleTextView tvRemindDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindDes == null) {
        break missingId;
      }

      id = R.id.tv_remind_number;
      GoogleTextView tvRemindNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindNumber == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      GoogleTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. Example: if tv_remind_des and tv_tips were
      // both absent, the break at tv_remind_des fires first and the message names only that id.
      return new ActivityMarketRemindCreateBinding((LinearLayout) rootView, confirmSave,
          flActionbar, itemViewFour, itemViewOne, itemViewThree, itemViewTwo, ivNextRemind,
          rlRemindSetting, rlSearch, tvRemindDes, tvRemindNumber, tvTips);
    }
    // Turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
