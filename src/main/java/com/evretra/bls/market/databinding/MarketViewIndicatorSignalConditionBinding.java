/*
 * Binds the seven views of the market_view_indicator_signal_condition layout, five GoogleTextViews
 * and two AppCompatImageViews, to typed final fields. inflate attaches the layout's children
 * directly to the given parent and then calls bind on that parent, so the parent is the root that
 * getRoot returns. bind searches the root for each required ID in turn and builds the binding only
 * when all seven are present; otherwise it throws naming the first ID it could not find.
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

public final class MarketViewIndicatorSignalConditionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The numbered name and value fields are four independent views, each found by its own ID;
   * nothing in this class pairs a name with a value.
   */
  @NonNull
  public final GoogleTextView conditionName1;

  @NonNull
  public final GoogleTextView conditionName2;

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

  private MarketViewIndicatorSignalConditionBinding(@NonNull View rootView,
      @NonNull GoogleTextView conditionName1, @NonNull GoogleTextView conditionName2,
      @NonNull GoogleTextView conditionValue1, @NonNull GoogleTextView conditionValue2,
      @NonNull AppCompatImageView ivDelete, @NonNull GoogleTextView position,
      @NonNull AppCompatImageView triangle) {
    this.rootView = rootView;
    this.conditionName1 = conditionName1;
    this.conditionName2 = conditionName2;
    this.conditionValue1 = conditionValue1;
    this.conditionValue2 = conditionValue2;
    this.ivDelete = ivDelete;
    this.position = position;
    this.triangle = triangle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewIndicatorSignalConditionBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Guards against a null parent with a NullPointerException whose message is "parent", before
    // the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated children to it, and the inflater's return
    // value is ignored because bind is run on parent itself.
    inflater.inflate(R.layout.market_view_indicator_signal_condition, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewIndicatorSignalConditionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that a break from this labelled block leaves it
    // pointing at the missing view; the seven lookups run in field order and stop at the first
    // null.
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

      return new MarketViewIndicatorSignalConditionBinding(rootView, conditionName1,
          conditionName2, conditionValue1, conditionValue2, ivDelete, position, triangle);
    }
    // getResourceName turns the numeric ID into its resource name, so the NullPointerException
    // message says which view the layout lacks rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
