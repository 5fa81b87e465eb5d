/*
 * Exposes the app bar, close icon, content list and finish text of the market_dialog_error_select
 * layout as typed fields. Every public field comes from an ID lookup under the root, and the root
 * itself is kept only for getRoot. bind checks the four IDs in field order and throws at the first
 * absent one; both inflate overloads go through it.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;

public final class MarketDialogErrorSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID under the root, so it is a separate view from the ConstraintLayout returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout clAppBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvFinish;

  private MarketDialogErrorSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppBar, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvContent, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.clAppBar = clAppBar;
    this.ivClose = ivClose;
    this.rvContent = rvContent;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogErrorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogErrorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added with addView here
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.market_dialog_error_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogErrorSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_app_bar;
      ConstraintLayout clAppBar = ViewBindings.findChildViewById(rootView, id);
      if (clAppBar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      // A view with this ID that is not a TextView fails with ClassCastException at this
      // assignment, not with the missing-view message.
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      return new MarketDialogErrorSelectBinding((ConstraintLayout) rootView, clAppBar, ivClose,
          rvContent, tvFinish);
    }
    // Example: a layout without rv_content leaves id at R.id.rv_content, so tv_finish is never
    // checked and the message names rv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
