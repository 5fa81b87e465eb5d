/*
 * Binds the column_main_holder_item_author layout, a LinearLayout root holding an avatar
 * AppCompatImageView and name and position text views. inflate creates the view tree from the
 * layout, and bind resolves the three children by ID. A binding is therefore only constructed once
 * all three have been found.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ColumnMainHolderItemAuthorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvPosition;

  private ColumnMainHolderItemAuthorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull GoogleTextView tvName,
      @NonNull GoogleTextView tvPosition) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnMainHolderItemAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnMainHolderItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for layout parameters. Attaching is a separate
    // addView, done just when attachToParent is true, and parent is then required.
    View root = inflater.inflate(R.layout.column_main_holder_item_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnMainHolderItemAuthorBinding bind(@NonNull View rootView) {
    int id;
    // If tvName is missing, the ivAvatar check passes and id becomes R.id.tvName. The break then
    // skips tvPosition and the construction, and the message names tvName.
    missingId: {
      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      // A root that is not a LinearLayout fails this cast even if all three children were found.
      return new ColumnMainHolderItemAuthorBinding((LinearLayout) rootView, ivAvatar, tvName,
          tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
