/*
 * Binds one author row in a column list, exposing a round avatar, an update tag, an author type
 * label, a follow button, a name and a position text under a ConstraintLayout root. bind resolves
 * the six children by ID in a fixed order. The first missing child ends the search, and its
 * resource name goes into a NullPointerException, so a binding is only returned with all six
 * fields set.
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
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.galvenia.common.ui.STLRoundImageView;

/**
 *ColumnListItemAuthorBinding public class 
 */
public final class ColumnListItemAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STLRoundImageView ivAvatar;

  @NonNull
  public final SuperTextView stvUpdateTag;

  @NonNull
  public final GoogleRTextView tvAuthorType;

  @NonNull
  public final GoogleRTextView tvFollow;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvPosition;

  private ColumnListItemAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull STLRoundImageView ivAvatar, @NonNull SuperTextView stvUpdateTag,
      @NonNull GoogleRTextView tvAuthorType, @NonNull GoogleRTextView tvFollow,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvPosition) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.stvUpdateTag = stvUpdateTag;
    this.tvAuthorType = tvAuthorType;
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
  public static ColumnListItemAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the row comes back unattached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnListItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row root itself, which bind needs, while still
    // using the parent for layout params.
    View root = inflater.inflate(R.layout.column_list_item_author, parent, false);
    if (attachToParent) {
      // Adds the row only when asked; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnListItemAuthorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // The declared type forces a checked cast on the looked-up view, so an avatar of another
      // class throws ClassCastException.
      STLRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.stvUpdateTag;
      SuperTextView stvUpdateTag = ViewBindings.findChildViewById(rootView, id);
      if (stvUpdateTag == null) {
        break missingId;
      }

      // Order decides the report: with both stvUpdateTag and tv_author_type absent, the exception
      // names stvUpdateTag because it is checked first.
      id = R.id.tv_author_type;
      GoogleRTextView tvAuthorType = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorType == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      // The same tvFollow ID is bound as a GoogleRTextView here and as a SuperTextView in the
      // follow-row binding, so each layout's widget class must match its binding.
      GoogleRTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvName;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      GoogleTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      return new ColumnListItemAuthorBinding((ConstraintLayout) rootView, ivAvatar, stvUpdateTag,
          tvAuthorType, tvFollow, tvName, tvPosition);
    }
    // id holds the last ID assigned before the break, which is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
