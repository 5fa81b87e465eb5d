/*
 * Wraps the market_item_open_account_option layout, a ConstraintLayout root with one text view,
 * tvTitle. The inflate overloads inflate the layout and delegate to bind, which returns a binding
 * only when tv_title is found under the root and otherwise throws with that id's resource name.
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

/**
 * Binds market_item_open_account_option, whose root must be a ConstraintLayout.
 */
public final class MarketItemOpenAccountOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketItemOpenAccountOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemOpenAccountOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemOpenAccountOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the inflated root and addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.market_item_open_account_option, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemOpenAccountOptionBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.tv_title;
      // Null both when no descendant has this id and when rootView is not a ViewGroup.
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MarketItemOpenAccountOptionBinding((ConstraintLayout) rootView, tvTitle);
    }
    // With a single child, id can only be R.id.tv_title at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
