/*
 * Binds the column_list_item_topic layout, whose ConstraintLayout root holds a cover image and
 * three AppCompatTextView children for an update tag, intro and title. The inflate overloads
 * create the tree and pass its root to bind. bind resolves the four children by ID in a fixed
 * order and builds the binding, or throws naming the first ID it could not find.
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

public final class ColumnListItemTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STLRoundImageView ivCoverImg;

  @NonNull
  public final AppCompatTextView ivUpdateTag;

  @NonNull
  public final AppCompatTextView tvIntro;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ColumnListItemTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull STLRoundImageView ivCoverImg, @NonNull AppCompatTextView ivUpdateTag,
      @NonNull AppCompatTextView tvIntro, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivCoverImg = ivCoverImg;
    this.ivUpdateTag = ivUpdateTag;
    this.tvIntro = tvIntro;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnListItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnListItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets parent supply layout parameters for the root.
    // The root is added to parent only when attachToParent is true, which then requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.column_list_item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnListItemTopicBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it still holds the ID
    // that came back null; getResourceName below turns that number into a readable resource name
    // for the message.
    missingId: {
      id = R.id.ivCoverImg;
      STLRoundImageView ivCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImg == null) {
        break missingId;
      }

      id = R.id.ivUpdateTag;
      AppCompatTextView ivUpdateTag = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateTag == null) {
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

      // Reaching here means all four lookups returned views; the cast assumes the inflated root is
      // a ConstraintLayout.
      return new ColumnListItemTopicBinding((ConstraintLayout) rootView, ivCoverImg, ivUpdateTag,
          tvIntro, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
