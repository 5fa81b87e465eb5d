/*
 * Binds market_item_land_edit, whose LinearLayout root holds an image view and a text view. bind
 * fetches ivSub and then tvSub from beneath the root and constructs the binding only when both
 * exist. Otherwise it throws with the name of the first ID it could not find. Both inflate
 * overloads produce the view and then rely on bind for these checks.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemLandEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final GoogleTextView tvSub;

  private MarketItemLandEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSub,
      @NonNull GoogleTextView tvSub) {
    this.rootView = rootView;
    this.ivSub = ivSub;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemLandEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemLandEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout takes layout params from the parent, but it is attached only when attachToParent
    // is true. That requires a non-null parent.
    View root = inflater.inflate(R.layout.market_item_land_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemLandEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the ID of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_sub;
      // The lookup covers descendants of rootView only. A null result sends control past the
      // constructor call to the error path.
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      GoogleTextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after both children were found, so a wrong root
      // type throws ClassCastException rather than the missing-view error.
      return new MarketItemLandEditBinding((LinearLayout) rootView, ivSub, tvSub);
    }
    // If iv_sub is found and tv_sub is missing, id was last set to R.id.tv_sub, so the exception
    // names tv_sub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
