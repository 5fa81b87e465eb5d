/*
 * Gives typed access to the uilib_chart_view_mark_h_pending layout: two LinearLayouts and three
 * name/value pairs of GoogleTextViews (buy, now and sale) under a ConstraintLayout root. Inflating
 * builds the view tree and passes its root to bind. bind looks up all eight children in a fixed
 * order and builds the binding only if every one exists, otherwise throwing a NullPointerException
 * that names the first missing id. The root is exposed twice, through getRoot and through the
 * public root field.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibChartViewMarkHPendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llValue;

  /**
   * Same object as rootView: bind casts the layout root once and passes it for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final GoogleTextView tvMarkViewBuyName;

  @NonNull
  public final GoogleTextView tvMarkViewBuyValue;

  @NonNull
  public final GoogleTextView tvMarkViewNowName;

  @NonNull
  public final GoogleTextView tvMarkViewNowValue;

  @NonNull
  public final GoogleTextView tvMarkViewSaleName;

  @NonNull
  public final GoogleTextView tvMarkViewSaleValue;

  private UilibChartViewMarkHPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llName, @NonNull LinearLayout llValue,
      @NonNull ConstraintLayout root, @NonNull GoogleTextView tvMarkViewBuyName,
      @NonNull GoogleTextView tvMarkViewBuyValue, @NonNull GoogleTextView tvMarkViewNowName,
      @NonNull GoogleTextView tvMarkViewNowValue, @NonNull GoogleTextView tvMarkViewSaleName,
      @NonNull GoogleTextView tvMarkViewSaleValue) {
    this.rootView = rootView;
    this.llName = llName;
    this.llValue = llValue;
    this.root = root;
    this.tvMarkViewBuyName = tvMarkViewBuyName;
    this.tvMarkViewBuyValue = tvMarkViewBuyValue;
    this.tvMarkViewNowName = tvMarkViewNowName;
    this.tvMarkViewNowValue = tvMarkViewNowValue;
    this.tvMarkViewSaleName = tvMarkViewSaleName;
    this.tvMarkViewSaleValue = tvMarkViewSaleValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibChartViewMarkHPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a root with no parent, so it gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibChartViewMarkHPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; when attachToParent
    // is true, parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.uilib_chart_view_mark_h_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibChartViewMarkHPendingBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks here with id holding that view's id; for example a layout lacking
    // both ll_value and tv_mark_view_now_name reports ll_value, since ll_value is checked first.
    missingId: {
      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_value;
      LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      // This cast comes after the two LinearLayout lookups, so a root that lacks ll_name and is
      // not a ConstraintLayout reports the missing id rather than a ClassCastException; once past
      // those checks, a wrong root type throws here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_mark_view_buy_name;
      GoogleTextView tvMarkViewBuyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkViewBuyName == null) {
        break missingId;
      }

      id = R.id.tv_mark_view_buy_value;
      GoogleTextView tvMarkViewBuyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkViewBuyValue == null) {
        break missingId;
      }

      id = R.id.tv_mark_view_now_name;
      GoogleTextView tvMarkViewNowName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkViewNowName == null) {
        break missingId;
      }

      id = R.id.tv_mark_view_now_value;
      GoogleTextView tvMarkViewNowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkViewNowValue == null) {
        break missingId;
      }

      id = R.id.tv_mark_view_sale_name;
      GoogleTextView tvMarkViewSaleName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkViewSaleName == null) {
        break missingId;
      }

      id = R.id.tv_mark_view_sale_value;
      GoogleTextView tvMarkViewSaleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkViewSaleValue == null) {
        break missingId;
      }

      return new UilibChartViewMarkHPendingBinding((ConstraintLayout) rootView, llName, llValue,
          root, tvMarkViewBuyName, tvMarkViewBuyValue, tvMarkViewNowName, tvMarkViewNowValue,
          tvMarkViewSaleName, tvMarkViewSaleValue);
    }
    // getResourceName yields the id's package:type/entry name, which is appended to the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
