/*
 * Gives typed access to a logo layout: a FrameLayout root holding three image views and a text
 * view. inflate creates the layout and defers to bind. bind finds logo, logo_1, logo_2 and tv_logo
 * in that order and stops at the first one absent with a NullPointerException naming it. The root
 * FrameLayout is exposed twice, through getRoot and as multiLogo.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class MarketMultiLogoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RImageView logo;

  @NonNull
  public final RImageView logo1;

  @NonNull
  public final RImageView logo2;

  @NonNull
  public final FrameLayout multiLogo;

  @NonNull
  public final RTextView tvLogo;

  private MarketMultiLogoBinding(@NonNull FrameLayout rootView, @NonNull RImageView logo,
      @NonNull RImageView logo1, @NonNull RImageView logo2, @NonNull FrameLayout multiLogo,
      @NonNull RTextView tvLogo) {
    this.rootView = rootView;
    this.logo = logo;
    this.logo1 = logo1;
    this.logo2 = logo2;
    this.multiLogo = multiLogo;
    this.tvLogo = tvLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketMultiLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketMultiLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching is done by hand
    // below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.market_multi_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketMultiLogoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.logo;
      RImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_1;
      RImageView logo1 = ViewBindings.findChildViewById(rootView, id);
      if (logo1 == null) {
        break missingId;
      }

      id = R.id.logo_2;
      RImageView logo2 = ViewBindings.findChildViewById(rootView, id);
      if (logo2 == null) {
        break missingId;
      }

      // multiLogo is not looked up: it is the root cast to FrameLayout, so it and rootView are one
      // object. A root of another type fails here with a ClassCastException.
      FrameLayout multiLogo = (FrameLayout) rootView;

      id = R.id.tv_logo;
      RTextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      return new MarketMultiLogoBinding((FrameLayout) rootView, logo, logo1, logo2, multiLogo,
          tvLogo);
    }
    // Example: a layout lacking logo_2 passes the first two lookups, then breaks with id set to
    // logo_2, whose resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
