/*
 * Binds the vip_strategy_signal_close_header layout into typed fields: a ConstraintLayout with a
 * title GoogleTextView and an included date-range widget. Inflation hands off to bind, which
 * resolves the title first and the date view second. When both are missing, the title's id is the
 * one reported.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.databinding.CommonDateRangeWidgetBinding;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipStrategySignalCloseHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Holds the binding of the nested date-range layout rather than a view, so that layout's own
   * children are reached through this field.
   */
  @NonNull
  public final CommonDateRangeWidgetBinding vDate;

  private VipStrategySignalCloseHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvTitle, @NonNull CommonDateRangeWidgetBinding vDate) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.vDate = vDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipStrategySignalCloseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipStrategySignalCloseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. The root is added to it below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_strategy_signal_close_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipStrategySignalCloseHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_Date;
      View vDate = ViewBindings.findChildViewById(rootView, id);
      if (vDate == null) {
        break missingId;
      }
      // The found view is passed to the nested layout's bind and wrapped in
      // CommonDateRangeWidgetBinding before this binding is built.
      CommonDateRangeWidgetBinding binding_vDate = CommonDateRangeWidgetBinding.bind(vDate);

      return new VipStrategySignalCloseHeaderBinding((ConstraintLayout) rootView, tvTitle,
          binding_vDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
