/*
 * Wraps chat_fragment_expression_panel, whose ConstraintLayout root holds a RecyclerView and a
 * ViewPager2. inflate creates the tree and hands it to bind. bind finds rv_expression_package,
 * then vp_expression, and throws NullPointerException naming the first id it misses, so a returned
 * binding always has both fields set. The list here uses the same id name as the one in the
 * package layout binding, but each binding searches only below its own root.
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
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.chat.R;

public final class ChatFragmentExpressionPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvExpressionPackage;

  @NonNull
  public final ViewPager2 vpExpression;

  private ChatFragmentExpressionPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvExpressionPackage, @NonNull ViewPager2 vpExpression) {
    this.rootView = rootView;
    this.rvExpressionPackage = rvExpressionPackage;
    this.vpExpression = vpExpression;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentExpressionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentExpressionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_fragment_expression_panel, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentExpressionPanelBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.rv_expression_package;
      RecyclerView rvExpressionPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvExpressionPackage == null) {
        break missingId;
      }

      id = R.id.vp_expression;
      ViewPager2 vpExpression = ViewBindings.findChildViewById(rootView, id);
      if (vpExpression == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; it is reached only after both lookups succeed.
      return new ChatFragmentExpressionPanelBinding((ConstraintLayout) rootView, rvExpressionPackage,
          vpExpression);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
