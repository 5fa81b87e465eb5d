/*
 * Binds the market_view_rating_progress layout's name text, percent text and progress bar. bind
 * looks up the three ids in that order and throws a NullPointerException naming the first missing
 * one. inflate attaches the layout to a non-null parent and returns a binding rooted at that
 * parent.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewRatingProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvPercent;

  @NonNull
  public final ProgressBar vProgress;

  private MarketViewRatingProgressBinding(@NonNull View rootView, @NonNull GoogleTextView tvName,
      @NonNull GoogleTextView tvPercent, @NonNull ProgressBar vProgress) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
    this.vProgress = vProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewRatingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent because the root argument is non-null; the result is unused since bind
    // searches parent.
    inflater.inflate(R.layout.market_view_rating_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewRatingProgressBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the message can name whichever one was missing.
    int id;
    missingId: {
      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      GoogleTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.v_progress;
      // Cast to ProgressBar through the generic lookup; a different view class under this id
      // throws ClassCastException.
      ProgressBar vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      return new MarketViewRatingProgressBinding(rootView, tvName, tvPercent, vProgress);
    }
    // For example, if tv_name and tv_percent exist but v_progress does not, id is R.id.v_progress
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
