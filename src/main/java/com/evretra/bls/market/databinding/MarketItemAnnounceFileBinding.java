/*
 * Binds market_item_announce_file, rooted in an RLinearLayout, and exposes its two
 * GoogleTextViews, tv_title and tv_translate. Inflation passes the new tree to bind, which checks
 * for tv_title first and then tv_translate. It either builds the binding or throws, naming the
 * view that is missing.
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
import com.ruffian.library.widget.RLinearLayout;

public final class MarketItemAnnounceFileBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvTranslate;

  private MarketItemAnnounceFileBinding(@NonNull RLinearLayout rootView,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvTranslate) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemAnnounceFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemAnnounceFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps a single path into bind whether or
    // not the root is attached. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.market_item_announce_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemAnnounceFileBinding bind(@NonNull View rootView) {
    int id;
    // If both text views were absent, the break at tv_title fires first, so the message names
    // tv_title and tv_translate is not looked up.
    missingId: {
      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      GoogleTextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      return new MarketItemAnnounceFileBinding((RLinearLayout) rootView, tvTitle, tvTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
