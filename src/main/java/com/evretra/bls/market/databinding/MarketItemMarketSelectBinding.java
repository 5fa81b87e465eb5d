/*
 * Binds market_item_market_select, whose LinearLayout root is also exposed as content, together
 * with an image view and a text view. bind takes content straight from the root, then looks up
 * image and title beneath it. It builds the binding only when both are found. Both inflate
 * overloads produce the view first and then pass it to bind.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemMarketSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final GoogleTextView title;

  /**
   * rootView and content receive the same object from bind, so getRoot and content refer to one
   * view.
   */
  private MarketItemMarketSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull AppCompatImageView image,
      @NonNull GoogleTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemMarketSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemMarketSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, and the view joins it only through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.market_item_market_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemMarketSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the ID of the first missing one is reported.
    int id;
    missingId: {
      // content is the root itself cast to LinearLayout, not a lookup. It cannot be reported as
      // missing, and a root of another type throws ClassCastException before any child is
      // searched.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.image;
      // The lookup searches only the views beneath the root, so the root cannot satisfy it.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      GoogleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MarketItemMarketSelectBinding((LinearLayout) rootView, content, image, title);
    }
    // If image is found but title is not, id was last set to R.id.title, so the message names
    // title rather than image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
