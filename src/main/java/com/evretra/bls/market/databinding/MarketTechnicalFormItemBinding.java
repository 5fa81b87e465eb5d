/*
 * Binds the market_technical_form_item layout, whose LinearLayout root holds three text views
 * reached through the option, price and title fields. inflate creates the tree and passes its root
 * to bind, which looks up each child by id in that order and throws on the first one missing. The
 * root must be a LinearLayout because bind casts it rather than checking its type.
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

public final class MarketTechnicalFormItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView option;

  @NonNull
  public final GoogleTextView price;

  @NonNull
  public final GoogleTextView title;

  private MarketTechnicalFormItemBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView option, @NonNull GoogleTextView price,
      @NonNull GoogleTextView title) {
    this.rootView = rootView;
    this.option = option;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketTechnicalFormItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketTechnicalFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching waits for the check below, and that
    // check needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.market_technical_form_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketTechnicalFormItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run option, price, title; if option and price exist but title does not, the break
    // leaves id equal to R.id.title and that name goes into the exception.
    missingId: {
      id = R.id.option;
      GoogleTextView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.price;
      GoogleTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      GoogleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MarketTechnicalFormItemBinding((LinearLayout) rootView, option, price, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
