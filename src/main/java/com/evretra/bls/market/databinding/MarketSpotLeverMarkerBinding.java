/*
 * Binds the spot lever marker layout, an RConstraintLayout root holding three GoogleTextView
 * labels. Inflation hands the root to bind, which checks the labels in order and throws on the
 * first one absent, naming its id. The clContain field and getRoot both return the root itself.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class MarketSpotLeverMarkerBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * Same object as rootView, since bind casts the root instead of searching for it.
   */
  @NonNull
  public final RConstraintLayout clContain;

  @NonNull
  public final GoogleTextView tvLever;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketSpotLeverMarkerBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout clContain, @NonNull GoogleTextView tvLever,
      @NonNull GoogleTextView tvTime, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.clContain = clContain;
    this.tvLever = tvLever;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketSpotLeverMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketSpotLeverMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens in the addView below, so
    // passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.market_spot_lever_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketSpotLeverMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of another type fails here with ClassCastException before any label lookup runs.
      RConstraintLayout clContain = (RConstraintLayout) rootView;

      id = R.id.tv_lever;
      GoogleTextView tvLever = ViewBindings.findChildViewById(rootView, id);
      if (tvLever == null) {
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

      return new MarketSpotLeverMarkerBinding((RConstraintLayout) rootView, clContain, tvLever,
          tvTime, tvTitle);
    }
    // id still holds the failed lookup, so the message names the first missing label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
