/*
 * Binds the chat_fragment_expression_package layout, a ConstraintLayout root with one
 * RecyclerView, to a final field. inflate produces the view tree and passes it to bind. bind
 * returns an instance only if rv_expression_package is found and otherwise throws
 * NullPointerException carrying that id's resource name.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;

public final class ChatFragmentExpressionPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvExpressionPackage;

  private ChatFragmentExpressionPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvExpressionPackage) {
    this.rootView = rootView;
    this.rvExpressionPackage = rvExpressionPackage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentExpressionPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentExpressionPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params; attaching is left to the check
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_fragment_expression_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentExpressionPackageBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.rv_expression_package;
      // The only required child, so the exception path always names rv_expression_package.
      RecyclerView rvExpressionPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvExpressionPackage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ChatFragmentExpressionPackageBinding((ConstraintLayout) rootView,
          rvExpressionPackage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
