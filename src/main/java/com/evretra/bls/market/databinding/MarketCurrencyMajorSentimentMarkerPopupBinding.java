/*
 * Binds the views of the market_currency_major_sentiment_marker_popup layout to typed final
 * fields, so callers reach them without repeated lookups. Both inflate overloads create the layout
 * and pass its root to bind. bind resolves eight required child views by ID and only then builds
 * the instance. If any one is missing, it throws an exception naming that resource ID, so a
 * binding either holds every view or is never created.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class MarketCurrencyMajorSentimentMarkerPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so the layout root must be of
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RConstraintLayout lRoot;

  @NonNull
  public final GoogleTextView tvBear;

  @NonNull
  public final GoogleTextView tvBull;

  @NonNull
  public final GoogleTextView tvDate;

  @NonNull
  public final GoogleTextView tvRate;

  @NonNull
  public final GoogleTextView tvTitleBear;

  @NonNull
  public final GoogleTextView tvTitleBull;

  @NonNull
  public final GoogleTextView tvTitleRate;

  /**
   * Private, so instances come only from bind, after every view lookup has returned non-null.
   */
  private MarketCurrencyMajorSentimentMarkerPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RConstraintLayout lRoot, @NonNull GoogleTextView tvBear,
      @NonNull GoogleTextView tvBull, @NonNull GoogleTextView tvDate,
      @NonNull GoogleTextView tvRate, @NonNull GoogleTextView tvTitleBear,
      @NonNull GoogleTextView tvTitleBull, @NonNull GoogleTextView tvTitleRate) {
    this.rootView = rootView;
    this.lRoot = lRoot;
    this.tvBear = tvBear;
    this.tvBull = tvBull;
    this.tvDate = tvDate;
    this.tvRate = tvRate;
    this.tvTitleBear = tvTitleBear;
    this.tvTitleBull = tvTitleBull;
    this.tvTitleRate = tvTitleRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketCurrencyMajorSentimentMarkerPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketCurrencyMajorSentimentMarkerPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a given parent only supplies layout params, and the
    // return value stays the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.market_currency_major_sentiment_marker_popup, parent, false);
    // When attachToParent is true, parent must be non-null or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketCurrencyMajorSentimentMarkerPopupBinding bind(@NonNull View rootView) {
    // Holds the ID last tried, so after a break it names the first view that was not found.
    int id;
    // Each null lookup breaks out of this block; reaching the return means all eight views exist.
    missingId: {
      id = R.id.l_root;
      RConstraintLayout lRoot = ViewBindings.findChildViewById(rootView, id);
      if (lRoot == null) {
        break missingId;
      }

      id = R.id.tv_bear;
      GoogleTextView tvBear = ViewBindings.findChildViewById(rootView, id);
      if (tvBear == null) {
        break missingId;
      }

      id = R.id.tv_bull;
      GoogleTextView tvBull = ViewBindings.findChildViewById(rootView, id);
      if (tvBull == null) {
        break missingId;
      }

      id = R.id.tv_date;
      GoogleTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      GoogleTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_title_bear;
      GoogleTextView tvTitleBear = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBear == null) {
        break missingId;
      }

      id = R.id.tv_title_bull;
      GoogleTextView tvTitleBull = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBull == null) {
        break missingId;
      }

      id = R.id.tv_title_rate;
      GoogleTextView tvTitleRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new MarketCurrencyMajorSentimentMarkerPopupBinding((LinearLayout) rootView, lRoot,
          tvBear, tvBull, tvDate, tvRate, tvTitleBear, tvTitleBull, tvTitleRate);
    }
    // Converts the int ID to a readable "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
