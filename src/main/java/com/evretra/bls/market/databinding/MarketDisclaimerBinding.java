/*
 * Binds the disclaimer layout, a LinearLayout root with two text children, to typed fields.
 * Inflate creates the view tree and calls bind, which looks up both children by id and builds the
 * binding only when both are present; otherwise it throws a NullPointerException naming the
 * missing id.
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

public final class MarketDisclaimerBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView disclaimerContent;

  @NonNull
  public final GoogleTextView disclaimerTitle;

  private MarketDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView disclaimerContent, @NonNull GoogleTextView disclaimerTitle) {
    this.rootView = rootView;
    this.disclaimerContent = disclaimerContent;
    this.disclaimerTitle = disclaimerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.market_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDisclaimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Content is looked up before title, so when both are missing the message names
      // disclaimerContent.
      id = R.id.disclaimerContent;
      GoogleTextView disclaimerContent = (GoogleTextView) ViewBindings.findChildViewById(rootView, id);
      if (disclaimerContent == null) {
        break missingId;
      }

      // Example: with disclaimerContent found and disclaimerTitle missing, id is
      // R.id.disclaimerTitle at the break.
      id = R.id.disclaimerTitle;
      GoogleTextView disclaimerTitle = (GoogleTextView) ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MarketDisclaimerBinding((LinearLayout) rootView, disclaimerContent,
          disclaimerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
