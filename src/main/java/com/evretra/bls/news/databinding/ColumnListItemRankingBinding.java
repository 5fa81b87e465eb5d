/*
 * Binds the views of the column_list_item_ranking layout: an avatar image plus author type,
 * follow, name, position and rank text views under a ConstraintLayout root. Both inflate overloads
 * build the view tree and hand its root to bind. bind looks up each child by ID, then either
 * returns a binding holding all six or throws naming the first one it could not find. The fields
 * are final and set once in the private constructor, so a binding can only come from inflate or
 * bind.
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
import com.galvenia.common.ui.STLRoundImageView;

public final class ColumnListItemRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STLRoundImageView ivAvatar;

  @NonNull
  public final GoogleRTextView tvAuthorType;

  @NonNull
  public final GoogleRTextView tvFollow;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvPosition;

  @NonNull
  public final GoogleTextView tvRank;

  private ColumnListItemRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull STLRoundImageView ivAvatar, @NonNull GoogleRTextView tvAuthorType,
      @NonNull GoogleRTextView tvFollow, @NonNull GoogleTextView tvName,
      @NonNull GoogleTextView tvPosition, @NonNull GoogleTextView tvRank) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAuthorType = tvAuthorType;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnListItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout parameters from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnListItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach false so parent can supply layout parameters, then
    // attaches by hand only when asked; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.column_list_item_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnListItemRankingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so breaking out of this block leaves id
    // holding the first missing view in the order below. For example, if tvFollow is absent,
    // ivAvatar and tv_author_type pass, id is R.id.tvFollow, and the exception names that
    // resource.
    missingId: {
      id = R.id.ivAvatar;
      STLRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_author_type;
      GoogleRTextView tvAuthorType = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorType == null) {
        break missingId;
      }

      id = R.id.tvFollow;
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

      id = R.id.tv_rank;
      GoogleTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      return new ColumnListItemRankingBinding((ConstraintLayout) rootView, ivAvatar, tvAuthorType,
          tvFollow, tvName, tvPosition, tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
