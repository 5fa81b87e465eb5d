/*
 * Wraps one inflated market_item_hot_broker layout and keeps references to its round logo image, a
 * plain image and four text views, one of them a GoogleRTextView. Callers use either inflate
 * overload or call bind directly on an existing view. Each path ends in bind, which checks the six
 * children one at a time in field order and stops at the first one it cannot find. No instance
 * exists unless all six were found, so the public fields can be used without null checks. The root
 * is an RConstraintLayout, and getRoot returns it with that type.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;
import com.galvenia.common.ui.STLRoundImageView;

public final class MarketItemHotBrokerBinding implements ViewBinding {
  /**
   * Reached only through getRoot; the cast in bind guarantees it is an RConstraintLayout.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final STLRoundImageView ivBrokerLogo;

  @NonNull
  public final ImageView ivBrokerRank;

  @NonNull
  public final GoogleTextView tvBrokerIntroduction;

  @NonNull
  public final GoogleRTextView tvBrokerLabel;

  @NonNull
  public final GoogleTextView tvBrokerName;

  @NonNull
  public final GoogleTextView tvBrokerScore;

  /**
   * Reached only from bind, after each of the six lookups has returned a view.
   */
  private MarketItemHotBrokerBinding(@NonNull RConstraintLayout rootView,
      @NonNull STLRoundImageView ivBrokerLogo, @NonNull ImageView ivBrokerRank,
      @NonNull GoogleTextView tvBrokerIntroduction, @NonNull GoogleRTextView tvBrokerLabel,
      @NonNull GoogleTextView tvBrokerName, @NonNull GoogleTextView tvBrokerScore) {
    this.rootView = rootView;
    this.ivBrokerLogo = ivBrokerLogo;
    this.ivBrokerRank = ivBrokerRank;
    this.tvBrokerIntroduction = tvBrokerIntroduction;
    this.tvBrokerLabel = tvBrokerLabel;
    this.tvBrokerName = tvBrokerName;
    this.tvBrokerScore = tvBrokerScore;
  }

  /**
   * Returns the RConstraintLayout type rather than plain View, so callers can use that class's own
   * methods on the item root directly.
   */
  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is neither attached nor given parent-derived layout
   * params.
   */
  @NonNull
  public static MarketItemHotBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attach false; attachToParent only decides whether addView is called
   * afterwards. bind then runs on the root in both cases.
   */
  @NonNull
  public static MarketItemHotBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_item_hot_broker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemHotBrokerBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup so a missing view can be named in the error.
    int id;
    // The lookups run in field order, and each miss jumps past the return to the throw below. So
    // if both iv_broker_rank and tv_broker_name are missing, only iv_broker_rank is reported.
    missingId: {
      id = R.id.iv_broker_logo;
      STLRoundImageView ivBrokerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrokerLogo == null) {
        break missingId;
      }

      id = R.id.iv_broker_rank;
      ImageView ivBrokerRank = ViewBindings.findChildViewById(rootView, id);
      if (ivBrokerRank == null) {
        break missingId;
      }

      id = R.id.tv_broker_introduction;
      GoogleTextView tvBrokerIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerIntroduction == null) {
        break missingId;
      }

      // The label is looked up as a GoogleRTextView, unlike the other three text fields.
      id = R.id.tv_broker_label;
      GoogleRTextView tvBrokerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerLabel == null) {
        break missingId;
      }

      id = R.id.tv_broker_name;
      GoogleTextView tvBrokerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerName == null) {
        break missingId;
      }

      id = R.id.tv_broker_score;
      GoogleTextView tvBrokerScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerScore == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not an RConstraintLayout.
      return new MarketItemHotBrokerBinding((RConstraintLayout) rootView, ivBrokerLogo,
          ivBrokerRank, tvBrokerIntroduction, tvBrokerLabel, tvBrokerName, tvBrokerScore);
    }
    // Builds the message from the id left by the failed lookup, turning the integer into a
    // readable resource name in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
