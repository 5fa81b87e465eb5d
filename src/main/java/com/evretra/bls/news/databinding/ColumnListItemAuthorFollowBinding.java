/*
 * Binds one author row of the follow list, exposing a divider, a round avatar, a follow button, a
 * name and a position text under a ConstraintLayout root. bind looks up the five children by ID in
 * order and stops at the first absent one. It then throws with that ID's resource name, so every
 * field of a built binding is non-null.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.galvenia.common.ui.STLRoundImageView;

/**
 *ColumnListItemAuthorFollowBinding public class 
 */
public final class ColumnListItemAuthorFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final STLRoundImageView ivAvatar;

  @NonNull
  public final SuperTextView tvFollow;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvPosition;

  private ColumnListItemAuthorFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull STLRoundImageView ivAvatar,
      @NonNull SuperTextView tvFollow, @NonNull GoogleTextView tvName,
      @NonNull GoogleTextView tvPosition) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnListItemAuthorFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row without a parent, so nothing is attached and no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnListItemAuthorFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row root, and addView below attaches it
    // only when the caller asks.
    View root = inflater.inflate(R.layout.column_list_item_author_follow, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnListItemAuthorFollowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.divider;
      // Any view class is accepted for the divider, so this step fails only when the ID is absent.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      STLRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      // Typed as SuperTextView in this layout, so a view of another class under this ID throws
      // ClassCastException on assignment.
      SuperTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvName;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      // Checked last, so tvPosition is reported only when the four earlier children were all
      // found.
      GoogleTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      return new ColumnListItemAuthorFollowBinding((ConstraintLayout) rootView, divider, ivAvatar,
          tvFollow, tvName, tvPosition);
    }
    // Turns the failing numeric ID into its resource name so the message shows which layout entry
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
