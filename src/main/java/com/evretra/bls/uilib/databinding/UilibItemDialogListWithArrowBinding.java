/*
 * Gives typed access to the uilib_item_dialog_list_with_arrow layout: an ImageView, a
 * GoogleTextView and a plain View under a ConstraintLayout root. Both inflate overloads end in
 * bind, which looks up each child by id and throws if any is absent. A returned instance therefore
 * always has all three fields set.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibItemDialogListWithArrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final GoogleTextView tvItem;

  @NonNull
  public final View vLine;

  private UilibItemDialogListWithArrowBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ImageView ivItem, @NonNull GoogleTextView tvItem,
                                              @NonNull View vLine) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.tvItem = tvItem;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibItemDialogListWithArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes get no container to resolve
    // against, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibItemDialogListWithArrowBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because a true flag would make inflate return the parent
    // rather than the layout root that bind needs. The parent still supplies layout params. With
    // attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.uilib_item_dialog_list_with_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibItemDialogListWithArrowBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // Lookups run in field order and each sets id first. If iv_item and tv_item are found but
    // v_line is not, id still holds R.id.v_line and the message names that view.
    missingId: {
      id = R.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tv_item;
      GoogleTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new UilibItemDialogListWithArrowBinding((ConstraintLayout) rootView, ivItem, tvItem,
          vLine);
    }
    // getResourceName turns the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
