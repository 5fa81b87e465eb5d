/*
 * Binds the vip_activity_ai_signal_statistics_detail layout: a ConstraintLayout root with a
 * toolbar holding back and share icons, a pull-to-refresh container around a NestedScrollView, and
 * two included sections exposed as their own bindings. inflate creates the view tree and hands its
 * root to bind. bind looks up the seven children by id in order and wraps each include in its
 * binding right after finding it. It then either returns the holder or throws, naming the first id
 * that is missing.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.vip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class VipActivityAiSignalStatisticsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included header section, built in bind from the view whose id is baseHeader.
   */
  @NonNull
  public final VipAiSignalStatisticsHeaderBinding baseHeader;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final MirrorImageView ivShare;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Binding of the included top section, built in bind from the view whose id is topView, after
   * all other lookups have passed.
   */
  @NonNull
  public final VipAiSignalStatisticsTopBinding topView;

  private VipActivityAiSignalStatisticsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull VipAiSignalStatisticsHeaderBinding baseHeader, @NonNull MirrorImageView ivBack,
      @NonNull MirrorImageView ivShare, @NonNull SmartRefreshLayout refresh,
      @NonNull NestedScrollView scroll, @NonNull FrameLayout toolbar,
      @NonNull VipAiSignalStatisticsTopBinding topView) {
    this.rootView = rootView;
    this.baseHeader = baseHeader;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.refresh = refresh;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityAiSignalStatisticsDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityAiSignalStatisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind works on the layout root
    // rather than on the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.vip_activity_ai_signal_statistics_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityAiSignalStatisticsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup the id goes into id, so a break out of this block leaves id set to the
    // view that was not found. The search starts with baseHeader and ends with topView, and only
    // the first gap is reported.
    missingId: {
      id = R.id.baseHeader;
      View baseHeader = ViewBindings.findChildViewById(rootView, id);
      if (baseHeader == null) {
        break missingId;
      }
      // The header binding is created before the remaining lookups, so it is built even when a
      // later view is missing and bind then throws.
      VipAiSignalStatisticsHeaderBinding binding_baseHeader = VipAiSignalStatisticsHeaderBinding.bind(baseHeader);

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      MirrorImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      VipAiSignalStatisticsTopBinding binding_topView = VipAiSignalStatisticsTopBinding.bind(topView);

      // rootView is cast to ConstraintLayout, so a layout whose root has another type fails here
      // with ClassCastException instead of reaching the missing-id path.
      return new VipActivityAiSignalStatisticsDetailBinding((ConstraintLayout) rootView,
          binding_baseHeader, ivBack, ivShare, refresh, scroll, toolbar, binding_topView);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
