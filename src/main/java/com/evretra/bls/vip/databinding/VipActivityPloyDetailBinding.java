/*
 * Holds typed references to the fifteen child views of the vip_activity_ploy_detail layout and its
 * ConstraintLayout root. The children include several FrameLayout containers, a MagicIndicator and
 * a BinderDataListView next to text and image views; this class only finds and stores them and
 * sets nothing on them. Construction goes through bind, either directly or from the inflate
 * overloads, and succeeds only when every id resolves to a view of the declared type.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.BinderDataListView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class VipActivityPloyDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final FrameLayout flAskContainer;

  @NonNull
  public final FrameLayout flAskRoot;

  @NonNull
  public final FrameLayout flFloatTab;

  @NonNull
  public final FrameLayout flStatisticsContainer;

  @NonNull
  public final FrameLayout flSuggestContainer;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final BinderDataListView rvData;

  @NonNull
  public final GoogleTextView subscribeMsg;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final GoogleTextView tvSubscribe;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final ConstraintLayout unsubscribeGroup;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View vShadow;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private VipActivityPloyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull FrameLayout flAskContainer,
      @NonNull FrameLayout flAskRoot, @NonNull FrameLayout flFloatTab,
      @NonNull FrameLayout flStatisticsContainer, @NonNull FrameLayout flSuggestContainer,
      @NonNull MirrorImageView ivBack, @NonNull AppCompatImageView ivShare,
      @NonNull BinderDataListView rvData, @NonNull GoogleTextView subscribeMsg,
      @NonNull MagicIndicator tabLayout, @NonNull GoogleTextView tvSubscribe,
      @NonNull GoogleTextView tvTitle, @NonNull ConstraintLayout unsubscribeGroup,
      @NonNull View vShadow) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.flAskContainer = flAskContainer;
    this.flAskRoot = flAskRoot;
    this.flFloatTab = flFloatTab;
    this.flStatisticsContainer = flStatisticsContainer;
    this.flSuggestContainer = flSuggestContainer;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.rvData = rvData;
    this.subscribeMsg = subscribeMsg;
    this.tabLayout = tabLayout;
    this.tvSubscribe = tvSubscribe;
    this.tvTitle = tvTitle;
    this.unsubscribeGroup = unsubscribeGroup;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityPloyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityPloyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.vip_activity_ploy_detail, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityPloyDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // On the first null lookup the break leaves id at that view's id. For example, if cl_toolbar,
    // fl_ask_container and fl_ask_root resolve but fl_float_tab does not, id equals
    // R.id.fl_float_tab at exit and the remaining eleven lookups never run.
    missingId: {
      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.fl_ask_container;
      FrameLayout flAskContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAskContainer == null) {
        break missingId;
      }

      id = R.id.fl_ask_root;
      FrameLayout flAskRoot = ViewBindings.findChildViewById(rootView, id);
      if (flAskRoot == null) {
        break missingId;
      }

      id = R.id.fl_float_tab;
      FrameLayout flFloatTab = ViewBindings.findChildViewById(rootView, id);
      if (flFloatTab == null) {
        break missingId;
      }

      id = R.id.fl_statistics_container;
      FrameLayout flStatisticsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flStatisticsContainer == null) {
        break missingId;
      }

      id = R.id.fl_suggest_container;
      FrameLayout flSuggestContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSuggestContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rv_data;
      BinderDataListView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.subscribeMsg;
      GoogleTextView subscribeMsg = ViewBindings.findChildViewById(rootView, id);
      if (subscribeMsg == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      GoogleTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.unsubscribeGroup;
      ConstraintLayout unsubscribeGroup = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeGroup == null) {
        break missingId;
      }

      id = R.id.v_shadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new VipActivityPloyDetailBinding((ConstraintLayout) rootView, clToolbar, flAskContainer,
          flAskRoot, flFloatTab, flStatisticsContainer, flSuggestContainer, ivBack, ivShare, rvData,
          subscribeMsg, tabLayout, tvSubscribe, tvTitle, unsubscribeGroup, vShadow);
    }
    // Only reached through a break; the resource name of the failed id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
