/*
 * Inflates the economics detail-chart layout under a RelativeLayout root and binds nine children:
 * an action-bar frame, a nested scroll view, a data list view, a collect row with its text view, a
 * share-image container, a SmartRefreshLayout and two further containers. Both inflate overloads
 * route the new view into bind. bind resolves each child by id in sequence and either returns a
 * binding with every field set or throws naming the first absent id. Instances come only from
 * bind, because the constructor is private.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MacrodataActivityEconomicsDetailChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final BlsDataListView recycleLinkData;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final LinearLayout shareImgContainer;

  @NonNull
  public final SmartRefreshLayout srlContain;

  @NonNull
  public final GoogleTextView tvCollect;

  @NonNull
  public final LinearLayout vContent;

  @NonNull
  public final FrameLayout vRoot;

  /**
   * Stores the views exactly as bind found them. Keeping it private means no instance can carry a
   * null field.
   */
  private MacrodataActivityEconomicsDetailChartBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull NestedScrollView nestedScrollView,
      @NonNull BlsDataListView recycleLinkData, @NonNull RelativeLayout rlCollect,
      @NonNull LinearLayout shareImgContainer, @NonNull SmartRefreshLayout srlContain,
      @NonNull GoogleTextView tvCollect, @NonNull LinearLayout vContent,
      @NonNull FrameLayout vRoot) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.nestedScrollView = nestedScrollView;
    this.recycleLinkData = recycleLinkData;
    this.rlCollect = rlCollect;
    this.shareImgContainer = shareImgContainer;
    this.srlContain = srlContain;
    this.tvCollect = tvCollect;
    this.vContent = vContent;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataActivityEconomicsDetailChartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached and without
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataActivityEconomicsDetailChartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the addView below can be made conditional. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.macrodata_activity_economics_detail_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataActivityEconomicsDetailChartBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // Each step sets id before the lookup, so when a break leaves the block, id names exactly the
    // view that failed.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The lookup uses this exact mixed-case resource name, so it must match the id written in
      // the layout.
      id = R.id.recycle_linkData;
      BlsDataListView recycleLinkData = ViewBindings.findChildViewById(rootView, id);
      if (recycleLinkData == null) {
        break missingId;
      }

      id = R.id.rl_collect;
      RelativeLayout rlCollect = ViewBindings.findChildViewById(rootView, id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.shareImgContainer;
      LinearLayout shareImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareImgContainer == null) {
        break missingId;
      }

      id = R.id.srl_contain;
      SmartRefreshLayout srlContain = ViewBindings.findChildViewById(rootView, id);
      if (srlContain == null) {
        break missingId;
      }

      // Both rl_collect and tv_collect must be present. Having either without the other still
      // throws.
      id = R.id.tv_collect;
      GoogleTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.v_content;
      LinearLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.v_root;
      FrameLayout vRoot = ViewBindings.findChildViewById(rootView, id);
      if (vRoot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new MacrodataActivityEconomicsDetailChartBinding((RelativeLayout) rootView, flActionbar,
          nestedScrollView, recycleLinkData, rlCollect, shareImgContainer, srlContain, tvCollect,
          vContent, vRoot);
    }
    // For example, with tv_collect absent, six lookups succeed before the break. The message then
    // ends with ":id/tv_collect", and later ids such as v_root are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
