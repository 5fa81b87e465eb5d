/*
 * Wraps the market_item_html_title2 layout, whose root must be a ConstraintLayout with one text
 * child, text_view. Both inflate overloads inflate the layout and pass the result to bind. bind
 * finds text_view and returns a binding holding it, or throws a NullPointerException naming that
 * resource if it is absent.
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

public final class MarketItemHtmlTitle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView textView;

  private MarketItemHtmlTitle2Binding(@NonNull ConstraintLayout rootView,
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
  public static MarketItemHtmlTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemHtmlTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params. Attachment is manual, and
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.market_item_html_title2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemHtmlTitle2Binding bind(@NonNull View rootView) {
    int id;
    // Only one view is looked up. A break therefore always means text_view was not found, and id
    // keeps its value for the error message.
    missingId: {
      id = R.id.text_view;
      GoogleTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new MarketItemHtmlTitle2Binding((ConstraintLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
