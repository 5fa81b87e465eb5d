/*
 * Binds a layout with a ConstraintLayout root that holds one ImageView, iv_package_face. Either
 * inflate overload inflates the layout and hands the root to bind, which finds the child and
 * builds the binding. Calling bind alone wraps a view that is already inflated.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;

public final class ChatItemExpressionPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by iv_package_face among the root's descendants, and never null once bind returns.
   */
  @NonNull
  public final ImageView ivPackageFace;

  private ChatItemExpressionPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPackageFace) {
    this.rootView = rootView;
    this.ivPackageFace = ivPackageFace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemExpressionPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemExpressionPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; the addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_item_expression_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemExpressionPackageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_package_face;
      // findChildViewById searches the root's children, so an id set on the root itself does not
      // match.
      ImageView ivPackageFace = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageFace == null) {
        break missingId;
      }

      return new ChatItemExpressionPackageBinding((ConstraintLayout) rootView, ivPackageFace);
    }
    // Produces a name of the form package:id/iv_package_face for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
