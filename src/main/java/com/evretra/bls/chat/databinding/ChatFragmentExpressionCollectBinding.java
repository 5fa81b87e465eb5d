/*
 * Binds chat_fragment_expression_collect, whose ConstraintLayout root holds a RecyclerView and a
 * TextView, to two final fields. inflate turns the layout resource into views and passes the root
 * to bind. bind finds rv_expression and then tv_tip; if either is absent it throws
 * NullPointerException with that id's resource name instead of returning a partial object.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;

public final class ChatFragmentExpressionCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvExpression;

  @NonNull
  public final TextView tvTip;

  private ChatFragmentExpressionCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvExpression, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.rvExpression = rvExpression;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentExpressionCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentExpressionCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attachment happens below and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_fragment_expression_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentExpressionCollectBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.rv_expression;
      // Checked first, so a layout missing both children reports rv_expression.
      RecyclerView rvExpression = ViewBindings.findChildViewById(rootView, id);
      if (rvExpression == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; another root type gives ClassCastException.
      return new ChatFragmentExpressionCollectBinding((ConstraintLayout) rootView, rvExpression,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
