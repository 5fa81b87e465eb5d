/*
 * Wraps the layout_textdotview resource so callers reach its two text views through typed fields
 * instead of repeated lookups. inflate builds the view tree and hands it to bind. bind can also be
 * called directly on a tree that is already inflated. bind is the only caller of the private
 * constructor and checks each required child first, so a returned binding never holds a null
 * field.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class LayoutTextdotviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView textdotviewTvContent;

  @NonNull
  public final GoogleTextView textdotviewTvContentDot;

  private LayoutTextdotviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView textdotviewTvContent,
      @NonNull GoogleTextView textdotviewTvContentDot) {
    this.rootView = rootView;
    this.textdotviewTvContent = textdotviewTvContent;
    this.textdotviewTvContentDot = textdotviewTvContentDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextdotviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextdotviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it, and attaching is
    // left to the next step; with attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.layout_textdotview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextdotviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.textdotview_tv_content;
      GoogleTextView textdotviewTvContent = ViewBindings.findChildViewById(rootView, id);
      if (textdotviewTvContent == null) {
        break missingId;
      }

      id = R.id.textdotview_tv_content_dot;
      GoogleTextView textdotviewTvContentDot = ViewBindings.findChildViewById(rootView, id);
      if (textdotviewTvContentDot == null) {
        break missingId;
      }

      return new LayoutTextdotviewBinding((ConstraintLayout) rootView, textdotviewTvContent,
          textdotviewTvContentDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
