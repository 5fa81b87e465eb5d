/*
 * Binds the market_include_calendar_value layout, exposing three text views under fields named for
 * their IDs. inflate builds the view tree and hands it to bind, which looks the children up in a
 * fixed order. bind either returns a complete instance or throws, so no instance has a null field.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketIncludeCalendarValueBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind fixes the layout's top element as a ConstraintLayout,
   * and any other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvConsensus;

  @NonNull
  public final GoogleTextView tvPrevious;

  @NonNull
  public final GoogleTextView tvPreviousTag;

  private MarketIncludeCalendarValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvConsensus, @NonNull GoogleTextView tvPrevious,
      @NonNull GoogleTextView tvPreviousTag) {
    this.rootView = rootView;
    this.tvConsensus = tvConsensus;
    this.tvPrevious = tvPrevious;
    this.tvPreviousTag = tvPreviousTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketIncludeCalendarValueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketIncludeCalendarValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked, is a separate addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.market_include_calendar_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketIncludeCalendarValueBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.tv_consensus;
      GoogleTextView tvConsensus = ViewBindings.findChildViewById(rootView, id);
      if (tvConsensus == null) {
        break missingId;
      }

      // Reached only when tv_consensus was found. Because id is overwritten before each lookup, a
      // failure reports the first missing view: if tv_previous is absent, the message names it and
      // tv_previous_tag is never searched.
      id = R.id.tv_previous;
      GoogleTextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_previous_tag;
      GoogleTextView tvPreviousTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousTag == null) {
        break missingId;
      }

      return new MarketIncludeCalendarValueBinding((ConstraintLayout) rootView, tvConsensus,
          tvPrevious, tvPreviousTag);
    }
    // getResourceName turns the numeric ID into its full resource name for the message;
    // NullPointerException is unchecked, so callers of bind need no try block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
