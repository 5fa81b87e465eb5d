/*
 * Wraps the view_two_text_with_action layout: a ConstraintLayout root with left and right text
 * views, a MirrorImageView on the right and a separate view named viewLine. inflate creates the
 * tree and passes it to bind, which collects the four children into final public fields. Callers
 * reach them through those fields without further lookups.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.MirrorImageView;

public final class ViewTwoTextWithActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MirrorImageView ivRight;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Typed as a plain View, so any kind of widget under the viewLine id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private ViewTwoTextWithActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MirrorImageView ivRight, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTwoTextWithActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root gets no parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTwoTextWithActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_two_text_with_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTwoTextWithActionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order: ivRight, tvLeft, tvRight, viewLine. If both tvLeft and viewLine
    // were absent, the break at tvLeft fires first, so only tvLeft's name appears in the message.
    missingId: {
      id = R.id.ivRight;
      MirrorImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ViewTwoTextWithActionBinding((ConstraintLayout) rootView, ivRight, tvLeft, tvRight,
          viewLine);
    }
    // Resolves the numeric id to its full resource name through the root's own resources, for use
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
