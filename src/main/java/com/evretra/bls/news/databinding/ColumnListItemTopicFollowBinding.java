/*
 * Binds the column_list_item_topic_follow layout: a plain View divider, a cover image, and intro
 * and title text views under a ConstraintLayout root. inflate builds the tree and bind resolves
 * each child by ID before calling the private constructor, so every public field is non-null once
 * a binding exists.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.galvenia.common.ui.STLRoundImageView;

public final class ColumnListItemTopicFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held only as a View, so nothing is required of it beyond being present in the layout with this
   * ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final STLRoundImageView ivCoverImg;

  @NonNull
  public final AppCompatTextView tvIntro;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ColumnListItemTopicFollowBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull STLRoundImageView ivCoverImg, @NonNull AppCompatTextView tvIntro,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivCoverImg = ivCoverImg;
    this.tvIntro = tvIntro;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnListItemTopicFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root stays detached and is not given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnListItemTopicFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.column_list_item_topic_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnListItemTopicFollowBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run divider, ivCoverImg, tvIntro, tvTitle. A layout lacking both tvIntro and
    // tvTitle reports tvIntro, since the first failed check breaks out with id set to it.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivCoverImg;
      STLRoundImageView ivCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImg == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      AppCompatTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ColumnListItemTopicFollowBinding((ConstraintLayout) rootView, divider, ivCoverImg,
          tvIntro, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException whose message carries the full resource name
    // of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
