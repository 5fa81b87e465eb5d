/*
 * Binds the macrodata_item_add_selection layout, a ConstraintLayout root, to an ImageView, a
 * LinearLayout and two GoogleTextView fields. Each of the four children is found by its own id
 * under the root. The inflate overloads delegate to bind, which either returns a fully populated
 * binding or throws naming the first missing id.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataItemAddSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llStatusContain;

  @NonNull
  public final GoogleTextView tvAddStatus;

  @NonNull
  public final GoogleTextView tvItem;

  private MacrodataItemAddSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llStatusContain,
      @NonNull GoogleTextView tvAddStatus, @NonNull GoogleTextView tvItem) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llStatusContain = llStatusContain;
    this.tvAddStatus = tvAddStatus;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataItemAddSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataItemAddSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The parent only supplies layout params, and a
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.macrodata_item_add_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataItemAddSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order is iv_status, ll_status_contain, tv_add_status, tv_item. The first absent
    // one is the id that ends up in the exception.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_status_contain;
      // Unlike the bindings whose container is the root itself, this LinearLayout is a separate
      // child and can be missing like any other.
      LinearLayout llStatusContain = ViewBindings.findChildViewById(rootView, id);
      if (llStatusContain == null) {
        break missingId;
      }

      id = R.id.tv_add_status;
      GoogleTextView tvAddStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAddStatus == null) {
        break missingId;
      }

      id = R.id.tv_item;
      GoogleTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MacrodataItemAddSelectionBinding((ConstraintLayout) rootView, ivStatus,
          llStatusContain, tvAddStatus, tvItem);
    }
    // If, say, only tv_add_status is missing, id was last set to it before the break, so the
    // message names package:id/tv_add_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
