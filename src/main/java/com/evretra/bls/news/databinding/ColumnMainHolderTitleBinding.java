/*
 * Binds the column_main_holder_title layout, a ConstraintLayout root with a LookMoreTextView and a
 * title GoogleTextView. inflate builds the tree from the layout, and bind looks up both children
 * by ID. It returns the binding only when both exist and otherwise throws with the name of the
 * missing one.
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
import com.evretra.bls.uilib.widget.common.text.LookMoreTextView;

public final class ColumnMainHolderTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LookMoreTextView tvLookMore;

  @NonNull
  public final GoogleTextView tvTitle;

  private ColumnMainHolderTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LookMoreTextView tvLookMore, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.tvLookMore = tvLookMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnMainHolderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnMainHolderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so parent only supplies layout parameters. The explicit addView
    // below runs just when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.column_main_holder_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnMainHolderTitleBinding bind(@NonNull View rootView) {
    int id;
    // tvLookMore is checked first, so if both children are absent the message names tvLookMore.
    missingId: {
      id = R.id.tvLookMore;
      LookMoreTextView tvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ColumnMainHolderTitleBinding((ConstraintLayout) rootView, tvLookMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
