/*
 * Holds typed references into the stl_avchat_activity_video layout: two nested button bindings, a
 * tip TextView, a background image, a LinearLayout and three ViewStubs. The stubs are handed back
 * uninflated, so their content exists only after a caller inflates them. inflate builds the tree
 * and delegates to bind, which checks eight ids in a fixed order and throws a NullPointerException
 * naming the first one missing.
 */
package com.galvenia.lib_avchat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenia.lib_avchat_ui.R;

public final class StlAvchatActivityVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView avchatVideoNetworkTip;

  /**
   * Built by StlAvchatBtnRecordBinding.bind, so the view under avchat_video_record must contain
   * avchat_record_img and avchat_record_text.
   */
  @NonNull
  public final StlAvchatBtnRecordBinding avchatVideoRecord;

  @NonNull
  public final StlAvchatBtnSmallWindowBinding avchatVideoSmallWindow;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout llRightController;

  /**
   * Placeholder only; once ViewStub.inflate runs, the stub removes itself from its parent, so this
   * reference then points at a view no longer in the tree.
   */
  @NonNull
  public final ViewStub sltAvchatUserInfoLeftStub;

  @NonNull
  public final ViewStub stlAvchatReceiveStub;

  @NonNull
  public final ViewStub stlAvchatVideoStub;

  private StlAvchatActivityVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView avchatVideoNetworkTip, @NonNull StlAvchatBtnRecordBinding avchatVideoRecord,
      @NonNull StlAvchatBtnSmallWindowBinding avchatVideoSmallWindow,
      @NonNull ImageView background, @NonNull LinearLayout llRightController,
      @NonNull ViewStub sltAvchatUserInfoLeftStub, @NonNull ViewStub stlAvchatReceiveStub,
      @NonNull ViewStub stlAvchatVideoStub) {
    this.rootView = rootView;
    this.avchatVideoNetworkTip = avchatVideoNetworkTip;
    this.avchatVideoRecord = avchatVideoRecord;
    this.avchatVideoSmallWindow = avchatVideoSmallWindow;
    this.background = background;
    this.llRightController = llRightController;
    this.sltAvchatUserInfoLeftStub = sltAvchatUserInfoLeftStub;
    this.stlAvchatReceiveStub = stlAvchatReceiveStub;
    this.stlAvchatVideoStub = stlAvchatVideoStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StlAvchatActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not resolved and the root is not attached;
    // the caller must add getRoot() to the window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StlAvchatActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching waits for the addView below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.stl_avchat_activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout for the final cast to succeed. Ids
   * are checked in field order, so the reported id is always the first one missing.
   */
  @NonNull
  public static StlAvchatActivityVideoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.avchat_video_network_tip;
      TextView avchatVideoNetworkTip = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoNetworkTip == null) {
        break missingId;
      }

      id = R.id.avchat_video_record;
      View avchatVideoRecord = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoRecord == null) {
        break missingId;
      }
      // If the found view lacks avchat_record_img or avchat_record_text, the nested bind throws
      // naming that inner id before avchat_video_small_window and the later ids are checked.
      StlAvchatBtnRecordBinding binding_avchatVideoRecord = StlAvchatBtnRecordBinding.bind(avchatVideoRecord);

      id = R.id.avchat_video_small_window;
      View avchatVideoSmallWindow = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoSmallWindow == null) {
        break missingId;
      }
      StlAvchatBtnSmallWindowBinding binding_avchatVideoSmallWindow = StlAvchatBtnSmallWindowBinding.bind(avchatVideoSmallWindow);

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.ll_right_controller;
      LinearLayout llRightController = ViewBindings.findChildViewById(rootView, id);
      if (llRightController == null) {
        break missingId;
      }

      id = R.id.slt_avchat_user_info_left_stub;
      // Each stub lookup succeeds only while that stub is still in the tree, since inflating a
      // ViewStub removes it from its parent; binding after inflating one would fail here.
      ViewStub sltAvchatUserInfoLeftStub = ViewBindings.findChildViewById(rootView, id);
      if (sltAvchatUserInfoLeftStub == null) {
        break missingId;
      }

      id = R.id.stl_avchat_receive_stub;
      ViewStub stlAvchatReceiveStub = ViewBindings.findChildViewById(rootView, id);
      if (stlAvchatReceiveStub == null) {
        break missingId;
      }

      id = R.id.stl_avchat_video_stub;
      ViewStub stlAvchatVideoStub = ViewBindings.findChildViewById(rootView, id);
      if (stlAvchatVideoStub == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new StlAvchatActivityVideoBinding((ConstraintLayout) rootView, avchatVideoNetworkTip,
          binding_avchatVideoRecord, binding_avchatVideoSmallWindow, background, llRightController,
          sltAvchatUserInfoLeftStub, stlAvchatReceiveStub, stlAvchatVideoStub);
    }
    // The resource name rather than the number is reported, so a missing ll_right_controller shows
    // up as a name ending in id/ll_right_controller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
