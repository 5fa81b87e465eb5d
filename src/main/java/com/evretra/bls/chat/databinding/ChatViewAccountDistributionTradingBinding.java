/*
 * Holds typed references to the ten child views of the account distribution trading layout, so
 * callers avoid repeated id lookups. inflate adds the layout into a parent the caller supplies,
 * and that parent, not a newly created view, becomes the binding's root. bind finds each child by
 * id in a fixed order. It stops at the first id it cannot find and throws, so a layout that no
 * longer matches this class fails as soon as it is inflated.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.chart.ChartLegendView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.XPieChart;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.ruffian.library.widget.RConstraintLayout;

/**
 * Its root is the parent given to inflate, or whatever view is given to bind; all references are
 * fixed once the binding is built.
 */
public final class ChatViewAccountDistributionTradingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivVarietyTypeSelect;

  @NonNull
  public final RConstraintLayout llMarker;

  @NonNull
  public final XPieChart pvVariety;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvValue;

  @NonNull
  public final GoogleTextView tvVarietyTypeName;

  @NonNull
  public final ChartLegendView viewChartLegend;

  /**
   * Private, so instances only come from bind, after every child has been found non-null.
   */
  private ChatViewAccountDistributionTradingBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivVarietyTypeSelect, @NonNull RConstraintLayout llMarker,
      @NonNull XPieChart pvVariety, @NonNull BLStateLayout stateLayout, @NonNull GoogleTextView tvName,
      @NonNull GoogleTextView tvTime, @NonNull GoogleTextView tvTitle,
      @NonNull GoogleTextView tvValue, @NonNull GoogleTextView tvVarietyTypeName,
      @NonNull ChartLegendView viewChartLegend) {
    this.rootView = rootView;
    this.ivVarietyTypeSelect = ivVarietyTypeSelect;
    this.llMarker = llMarker;
    this.pvVariety = pvVariety;
    this.stateLayout = stateLayout;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.tvVarietyTypeName = tvVarietyTypeName;
    this.viewChartLegend = viewChartLegend;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the caller's parent container, so treating it as a view the binding
    // owns would affect the parent's other children too.
    return rootView;
  }

  @NonNull
  public static ChatViewAccountDistributionTradingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout can only be inflated into an existing container, so a null parent is rejected
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new content to parent at once, so the views exist as
    // parent's descendants before binding starts.
    inflater.inflate(R.layout.chat_view_account_distribution_trading, parent);
    // The parent is bound rather than a separate root view, because the inflated children were
    // placed directly under it.
    return bind(parent);
  }

  @NonNull
  public static ChatViewAccountDistributionTradingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.iv_variety_type_select;
      AppCompatImageView ivVarietyTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivVarietyTypeSelect == null) {
        break missingId;
      }

      id = R.id.ll_marker;
      RConstraintLayout llMarker = ViewBindings.findChildViewById(rootView, id);
      if (llMarker == null) {
        break missingId;
      }

      id = R.id.pv_variety;
      XPieChart pvVariety = ViewBindings.findChildViewById(rootView, id);
      if (pvVariety == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      GoogleTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_variety_type_name;
      GoogleTextView tvVarietyTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvVarietyTypeName == null) {
        break missingId;
      }

      id = R.id.viewChartLegend;
      ChartLegendView viewChartLegend = ViewBindings.findChildViewById(rootView, id);
      if (viewChartLegend == null) {
        break missingId;
      }

      return new ChatViewAccountDistributionTradingBinding(rootView, ivVarietyTypeSelect, llMarker,
          pvVariety, stateLayout, tvName, tvTime, tvTitle, tvValue, tvVarietyTypeName,
          viewChartLegend);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message names
    // the exact view that was absent. For example, if the image view is missing, the message names
    // its id, because it is the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
