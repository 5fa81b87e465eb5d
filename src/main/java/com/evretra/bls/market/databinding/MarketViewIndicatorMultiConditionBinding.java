/*
 * Binds the market_view_indicator_multi_condition layout, which is inflated straight into a
 * required parent that becomes the binding root. bind fetches nine children: two condition names,
 * four condition value views indexed 1_1 to 2_2, a delete icon, a position label and a triangle
 * icon. Lookups run in a fixed order, and the first missing id aborts the bind with an exception
 * naming it.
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

public final class MarketViewIndicatorMultiConditionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GoogleTextView conditionName1;

  @NonNull
  public final GoogleTextView conditionName2;

  /**
   * Field names drop the underscores of their ids: conditionValue11 is read from
   * condition_value_1_1 and conditionValue21 from condition_value_2_1.
   */
  @NonNull
  public final GoogleTextView conditionValue11;

  @NonNull
  public final GoogleTextView conditionValue12;

  @NonNull
  public final GoogleTextView conditionValue21;

  @NonNull
  public final GoogleTextView conditionValue22;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final GoogleTextView position;

  @NonNull
  public final AppCompatImageView triangle;

  private MarketViewIndicatorMultiConditionBinding(@NonNull View rootView,
      @NonNull GoogleTextView conditionName1, @NonNull GoogleTextView conditionName2,
      @NonNull GoogleTextView conditionValue11, @NonNull GoogleTextView conditionValue12,
      @NonNull GoogleTextView conditionValue21, @NonNull GoogleTextView conditionValue22,
      @NonNull AppCompatImageView ivDelete, @NonNull GoogleTextView position,
      @NonNull AppCompatImageView triangle) {
    this.rootView = rootView;
    this.conditionName1 = conditionName1;
    this.conditionName2 = conditionName2;
    this.conditionValue11 = conditionValue11;
    this.conditionValue12 = conditionValue12;
    this.conditionValue21 = conditionValue21;
    this.conditionValue22 = conditionValue22;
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
  public static MarketViewIndicatorMultiConditionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not enforce non-null at run time, so the check throws before the
    // inflater touches a null container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and parent is bound as root, so the returned
    // binding's getRoot is the container the caller supplied.
    inflater.inflate(R.layout.market_view_indicator_multi_condition, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewIndicatorMultiConditionBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    // Lookups follow the constructor's argument order; when several views are absent, only the
    // first one here, starting at condition_name_1, is reported.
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

      id = R.id.condition_value_1_1;
      GoogleTextView conditionValue11 = ViewBindings.findChildViewById(rootView, id);
      if (conditionValue11 == null) {
        break missingId;
      }

      id = R.id.condition_value_1_2;
      GoogleTextView conditionValue12 = ViewBindings.findChildViewById(rootView, id);
      if (conditionValue12 == null) {
        break missingId;
      }

      id = R.id.condition_value_2_1;
      GoogleTextView conditionValue21 = ViewBindings.findChildViewById(rootView, id);
      if (conditionValue21 == null) {
        break missingId;
      }

      id = R.id.condition_value_2_2;
      GoogleTextView conditionValue22 = ViewBindings.findChildViewById(rootView, id);
      if (conditionValue22 == null) {
        break missingId;
      }

      // iv_delete, position and triangle use the same id constants as the non-condition binding,
      // so both layouts expose these views under identical names.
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

      // Reached only when all nine lookups succeed; the root is stored uncast as a View.
      return new MarketViewIndicatorMultiConditionBinding(rootView, conditionName1, conditionName2,
          conditionValue11, conditionValue12, conditionValue21, conditionValue22, ivDelete, position,
          triangle);
    }
    // Example: with every value view present but iv_delete absent, id is R.id.iv_delete here and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
