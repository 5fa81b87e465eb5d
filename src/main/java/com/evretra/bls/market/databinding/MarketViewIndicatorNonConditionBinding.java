/*
 * Binds the market_view_indicator_non_condition layout into a required parent that becomes the
 * binding root, exposing nine children: two condition names, two condition values, the
 * tvCondition1 and tvCondition2 views, a delete icon, a position label and a triangle icon.
 * inflate attaches the layout and then calls bind on the parent. bind resolves each id in turn and
 * throws on the first one that is absent.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewIndicatorNonConditionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GoogleTextView conditionName1;

  @NonNull
  public final GoogleTextView conditionName2;

  /**
   * Unlike the multi-condition binding, this one has a single value per condition, read from
   * condition_value_1 and condition_value_2.
   */
  @NonNull
  public final GoogleTextView conditionValue1;

  @NonNull
  public final GoogleTextView conditionValue2;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final GoogleTextView position;

  @NonNull
  public final AppCompatImageView triangle;

  @NonNull
  public final GoogleTextView tvCondition1;

  @NonNull
  public final GoogleTextView tvCondition2;

  private MarketViewIndicatorNonConditionBinding(@NonNull View rootView,
      @NonNull GoogleTextView conditionName1, @NonNull GoogleTextView conditionName2,
      @NonNull GoogleTextView conditionValue1, @NonNull GoogleTextView conditionValue2,
      @NonNull AppCompatImageView ivDelete, @NonNull GoogleTextView position,
      @NonNull AppCompatImageView triangle, @NonNull GoogleTextView tvCondition1,
      @NonNull GoogleTextView tvCondition2) {
    this.rootView = rootView;
    this.conditionName1 = conditionName1;
    this.conditionName2 = conditionName2;
    this.conditionValue1 = conditionValue1;
    this.conditionValue2 = conditionValue2;
    this.ivDelete = ivDelete;
    this.position = position;
    this.triangle = triangle;
    this.tvCondition1 = tvCondition1;
    this.tvCondition2 = tvCondition2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewIndicatorNonConditionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent, since a null container would otherwise reach the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the two-argument inflate attaches the inflated views, and binding
    // parent makes getRoot return that container rather than a layout root.
    inflater.inflate(R.layout.market_view_indicator_non_condition, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewIndicatorNonConditionBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    // Every lookup sets id first, so a break leaves id on the view that was missing and later
    // lookups are skipped.
    missingId: {
      id = R.id.condition_name_1;
      GoogleTextView conditionName1 = ViewBindings.findChildViewById(rootView, id);
      if (conditionName1 == null) {
        break missingId;
      }

      id = R.id.condition_name_2;
      GoogleTextView conditionName2 = ViewBindings.findChildViewById(rootView, id);
      if (conditionName2 == null) {
        break missingId;
      }

      id = R.id.condition_value_1;
      GoogleTextView conditionValue1 = ViewBindings.findChildViewById(rootView, id);
      if (conditionValue1 == null) {
        break missingId;
      }

      id = R.id.condition_value_2;
      GoogleTextView conditionValue2 = ViewBindings.findChildViewById(rootView, id);
      if (conditionValue2 == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.position;
      GoogleTextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.triangle;
      AppCompatImageView triangle = ViewBindings.findChildViewById(rootView, id);
      if (triangle == null) {
        break missingId;
      }

      // tv_condition_1 and tv_condition_2 come last, so they are reported only when all seven
      // earlier views are present.
      id = R.id.tv_condition_1;
      GoogleTextView tvCondition1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition1 == null) {
        break missingId;
      }

      id = R.id.tv_condition_2;
      GoogleTextView tvCondition2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition2 == null) {
        break missingId;
      }

      // Built only after all nine views exist; no cast is made, so the root may be any View.
      return new MarketViewIndicatorNonConditionBinding(rootView, conditionName1, conditionName2,
          conditionValue1, conditionValue2, ivDelete, position, triangle, tvCondition1,
          tvCondition2);
    }
    // Example: if only tv_condition_2 is missing, the eight earlier lookups pass and the message
    // ends with the resource name of tv_condition_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
