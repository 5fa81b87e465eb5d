/*
 * Binds the vip_activity_ai_signal_statistics screen layout: a ConstraintLayout root holding a
 * toolbar, a filter row with an arrow icon and filter text, a pull-to-refresh container with a
 * RecyclerView, and an included date-range widget. inflate builds the view tree and passes its
 * root to bind. bind finds each child by id in a fixed order and returns an instance holding all
 * of them, or throws a NullPointerException naming the first id it did not find. The included
 * widget is exposed as its own binding object rather than as a plain view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.databinding.CommonDateRangeWidgetBinding;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class VipActivityAiSignalStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final GoogleTextView tvSignalFilter;

  /**
   * Binding for the included date-range layout, so its inner views are reached through this
   * object. bind builds it from the view found under v_Date.
   */
  @NonNull
  public final CommonDateRangeWidgetBinding vDate;

  private VipActivityAiSignalStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull LinearLayout llFilter,
      @NonNull RecyclerView rvData, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull FrameLayout toolbar, @NonNull GoogleTextView tvSignalFilter,
      @NonNull CommonDateRangeWidgetBinding vDate) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llFilter = llFilter;
    this.rvData = rvData;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
    this.tvSignalFilter = tvSignalFilter;
    this.vDate = vDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityAiSignalStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityAiSignalStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterwards, so bind always
    // receives the layout root rather than the parent. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.vip_activity_ai_signal_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityAiSignalStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so when a lookup returns null and the break leaves the
    // block, id still names that view for the message below. The order runs from iv_arrow to
    // v_Date, and the first missing view stops the search.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_signal_filter;
      GoogleTextView tvSignalFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalFilter == null) {
        break missingId;
      }

      // The include root is fetched as a plain View so that the null check runs before it is
      // wrapped. Only after that check does CommonDateRangeWidgetBinding.bind receive it.
      id = R.id.v_Date;
      View vDate = ViewBindings.findChildViewById(rootView, id);
      if (vDate == null) {
        break missingId;
      }
      CommonDateRangeWidgetBinding binding_vDate = CommonDateRangeWidgetBinding.bind(vDate);

      // rootView is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here instead of the missing-id exception.
      return new VipActivityAiSignalStatisticsBinding((ConstraintLayout) rootView, ivArrow,
          llFilter, rvData, smartRefresh, toolbar, tvSignalFilter, binding_vDate);
    }
    // Resolves the failed id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
