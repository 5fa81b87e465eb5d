/*
 * Binds the trade dialog header layout to typed fields. Inflate builds the view tree from the
 * layout resource and hands it to bind. Bind finds four children by id in order and passes them,
 * with the ConstraintLayout root, to the private constructor. A missing child stops binding with a
 * NullPointerException naming its id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketDialogTradeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Typed MirrorImageView, so the view under iv_right must be that class for bind to succeed.
   */
  @NonNull
  public final MirrorImageView ivRight;

  @NonNull
  public final GoogleTextView tvComplete;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketDialogTradeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull MirrorImageView ivRight,
      @NonNull GoogleTextView tvComplete, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRight = ivRight;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogTradeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogTradeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; the addView below attaches only when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.market_dialog_trade_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogTradeHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_close;
      // The cast throws ClassCastException if the view under iv_close is not an
      // AppCompatImageView.
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_right;
      MirrorImageView ivRight = (MirrorImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      GoogleTextView tvComplete = (GoogleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      // Example: if iv_close, iv_right and tv_complete are found but tv_title is not, the break
      // leaves id as R.id.tv_title, which the message names.
      id = R.id.tv_title;
      GoogleTextView tvTitle = (GoogleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new MarketDialogTradeHeaderBinding((ConstraintLayout) rootView, ivClose, ivRight,
          tvComplete, tvTitle);
    }
    // id holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
