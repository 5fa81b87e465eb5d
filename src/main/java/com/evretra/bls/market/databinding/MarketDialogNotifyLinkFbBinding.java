/*
 * Binds the four text views and two plain divider views of a dialog layout whose root is an
 * RConstraintLayout from an external widget library. Inflation produces the view tree, and bind
 * then resolves the six children by ID in a fixed order, stopping at the first one that is absent.
 * On success the private constructor stores the six references together with the root, and these
 * are never reassigned afterwards.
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
import com.ruffian.library.widget.RConstraintLayout;

public final class MarketDialogNotifyLinkFbBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvClose;

  @NonNull
  public final GoogleTextView tvLink;

  @NonNull
  public final GoogleTextView tvTips;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Typed as a plain View, so only generic View calls are available without a cast; the same holds
   * for vDivier2.
   */
  @NonNull
  public final View vDivier1;

  @NonNull
  public final View vDivier2;

  private MarketDialogNotifyLinkFbBinding(@NonNull RConstraintLayout rootView,
      @NonNull GoogleTextView tvClose, @NonNull GoogleTextView tvLink,
      @NonNull GoogleTextView tvTips, @NonNull GoogleTextView tvTitle, @NonNull View vDivier1,
      @NonNull View vDivier2) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvLink = tvLink;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.vDivier1 = vDivier1;
    this.vDivier2 = vDivier2;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogNotifyLinkFbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogNotifyLinkFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. It is attached
    // afterwards only when attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.market_dialog_notify_link_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogNotifyLinkFbBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in the order close, link, tips, title, then the two dividers, and this order
      // decides which ID the exception names when several are absent.
      id = R.id.tv_close;
      GoogleTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_link;
      GoogleTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      GoogleTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divier_1;
      View vDivier1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivier1 == null) {
        break missingId;
      }

      id = R.id.v_divier_2;
      View vDivier2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivier2 == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout root is not an RConstraintLayout.
      return new MarketDialogNotifyLinkFbBinding((RConstraintLayout) rootView, tvClose, tvLink,
          tvTips, tvTitle, vDivier1, vDivier2);
    }
    // The name is resolved from the root's own resources, so the message carries the readable ID
    // name and not the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
