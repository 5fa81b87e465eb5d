/*
 * Wraps the market_item_html_title layout, whose root must be a ConstraintLayout holding one text
 * child, text_view. The inflate overloads inflate the layout and pass it to bind. bind looks that
 * child up by ID and either returns a binding holding it or throws a NullPointerException naming
 * the missing resource.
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

public final class MarketItemHtmlTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView textView;

  private MarketItemHtmlTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemHtmlTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemHtmlTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root correct layout params without
    // attaching it. Attaching is done below and needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.market_item_html_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemHtmlTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the lookup, so after a break it still identifies text_view.
    // getResourceName then turns it into the name shown in the exception.
    missingId: {
      id = R.id.text_view;
      GoogleTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new MarketItemHtmlTitleBinding((ConstraintLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
