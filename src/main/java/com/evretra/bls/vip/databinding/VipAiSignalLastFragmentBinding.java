/*
 * Binds the signal list fragment layout to typed references for its root ConstraintLayout and
 * thirteen child views. These cover filter and unit controls, a sticky header area, a refreshable
 * list, a tip label and an animated ellipsis. Callers either use an inflate overload, which
 * inflates the layout and then binds it, or call bind on a view they already have. bind checks the
 * children one at a time in the order listed and builds the holder only when every lookup
 * succeeds. On the first lookup that finds nothing, it stops and throws with that view's resource
 * name.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.listdataview.XRecycleView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.ai.common.widget.EllipsisAnimView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * All thirteen public fields are final and non-null once bind succeeds. The holder does not track
 * whether these views stay in the hierarchy later.
 */
public final class VipAiSignalLastFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EllipsisAnimView ellipsis;

  @NonNull
  public final LinearLayout filter;

  @NonNull
  public final AppCompatImageView ivSignalFilter;

  @NonNull
  public final AppCompatImageView ivSignalUnit;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llSignalUnit;

  @NonNull
  public final AppCompatImageView rotateIcon;

  @NonNull
  public final XRecycleView rvData;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final FrameLayout stickyView;

  @NonNull
  public final GoogleTextView tip;

  @NonNull
  public final GoogleTextView tvSignalFilter;

  @NonNull
  public final GoogleTextView tvSignalUnit;

  /**
   * This is reached only from bind, after all thirteen lookups have returned non-null views.
   */
  private VipAiSignalLastFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EllipsisAnimView ellipsis, @NonNull LinearLayout filter,
      @NonNull AppCompatImageView ivSignalFilter, @NonNull AppCompatImageView ivSignalUnit,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llSignalUnit,
      @NonNull AppCompatImageView rotateIcon, @NonNull XRecycleView rvData,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull FrameLayout stickyView,
      @NonNull GoogleTextView tip, @NonNull GoogleTextView tvSignalFilter,
      @NonNull GoogleTextView tvSignalUnit) {
    this.rootView = rootView;
    this.ellipsis = ellipsis;
    this.filter = filter;
    this.ivSignalFilter = ivSignalFilter;
    this.ivSignalUnit = ivSignalUnit;
    this.llHeader = llHeader;
    this.llSignalUnit = llSignalUnit;
    this.rotateIcon = rotateIcon;
    this.rvData = rvData;
    this.smartRefresh = smartRefresh;
    this.stickyView = stickyView;
    this.tip = tip;
    this.tvSignalFilter = tvSignalFilter;
    this.tvSignalUnit = tvSignalUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipAiSignalLastFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses no parent and no attachment, so the caller must add getRoot() to a container later
    // if it should be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipAiSignalLastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is turned off so that the view passed to bind is this layout's own
    // ConstraintLayout root, not the parent.
    View root = inflater.inflate(R.layout.vip_ai_signal_last_fragment, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent. It adds the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipAiSignalLastFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it names the one that failed. If only
    // rv_data were missing, the eight checks before it would pass, and the message would name
    // rv_data.
    missingId: {
      id = R.id.ellipsis;
      // The search runs beneath rootView, so a matching ID on the root view itself would not
      // satisfy this check.
      EllipsisAnimView ellipsis = ViewBindings.findChildViewById(rootView, id);
      if (ellipsis == null) {
        break missingId;
      }

      id = R.id.filter;
      LinearLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      // Snake-case layout IDs such as iv_signal_filter become camel-case fields. The strings in
      // the layout must match these R.id names exactly.
      id = R.id.iv_signal_filter;
      AppCompatImageView ivSignalFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivSignalFilter == null) {
        break missingId;
      }

      id = R.id.iv_signal_unit;
      AppCompatImageView ivSignalUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivSignalUnit == null) {
        break missingId;
      }

      // This uses R.id.ll_header, which is a different ID from the R.id.llHeader looked up by
      // VipAiSignalFragmentBinding, even though both become a field named llHeader.
      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_signal_unit;
      LinearLayout llSignalUnit = ViewBindings.findChildViewById(rootView, id);
      if (llSignalUnit == null) {
        break missingId;
      }

      id = R.id.rotateIcon;
      AppCompatImageView rotateIcon = ViewBindings.findChildViewById(rootView, id);
      if (rotateIcon == null) {
        break missingId;
      }

      id = R.id.rv_data;
      XRecycleView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.stickyView;
      FrameLayout stickyView = ViewBindings.findChildViewById(rootView, id);
      if (stickyView == null) {
        break missingId;
      }

      id = R.id.tip;
      GoogleTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_signal_filter;
      GoogleTextView tvSignalFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalFilter == null) {
        break missingId;
      }

      id = R.id.tv_signal_unit;
      GoogleTextView tvSignalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalUnit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws a ClassCastException here
      // rather than the missing-view exception.
      return new VipAiSignalLastFragmentBinding((ConstraintLayout) rootView, ellipsis, filter,
          ivSignalFilter, ivSignalUnit, llHeader, llSignalUnit, rotateIcon, rvData, smartRefresh,
          stickyView, tip, tvSignalFilter, tvSignalUnit);
    }
    // The resource name is looked up only when a view is missing, so a successful bind does no
    // name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
