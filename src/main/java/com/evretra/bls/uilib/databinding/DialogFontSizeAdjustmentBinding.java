/*
 * Binds the dialog_font_size_adjustment layout: a FontSizeAdjustmentView, two GoogleTextView
 * labels named smallA and bigA, a close icon and a plain View named line, all under a
 * ConstraintLayout root. inflate creates the tree, and bind resolves the five children in the
 * order adjust_font, big_a, iv_close, line, small_a. The first one not found ends the search and
 * is named in a NullPointerException. Otherwise the root is cast and every reference is kept in a
 * final field.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.news.FontSizeAdjustmentView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class DialogFontSizeAdjustmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontSizeAdjustmentView adjustFont;

  @NonNull
  public final GoogleTextView bigA;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * This field is typed only as View, so any view class carrying the line ID satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final GoogleTextView smallA;

  private DialogFontSizeAdjustmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontSizeAdjustmentView adjustFont, @NonNull GoogleTextView bigA,
      @NonNull AppCompatImageView ivClose, @NonNull View line, @NonNull GoogleTextView smallA) {
    this.rootView = rootView;
    this.adjustFont = adjustFont;
    this.bigA = bigA;
    this.ivClose = ivClose;
    this.line = line;
    this.smallA = smallA;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFontSizeAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation, and attaching is done separately with
   * addView. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static DialogFontSizeAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_font_size_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because lookups stop at the first null, a layout missing both big_a and small_a reports only
   * big_a, the earlier one.
   */
  @NonNull
  public static DialogFontSizeAdjustmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adjust_font;
      FontSizeAdjustmentView adjustFont = ViewBindings.findChildViewById(rootView, id);
      if (adjustFont == null) {
        break missingId;
      }

      id = R.id.big_a;
      GoogleTextView bigA = ViewBindings.findChildViewById(rootView, id);
      if (bigA == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      // findChildViewById returns the type inferred from the assignment. Here that is View, so no
      // narrower cast takes place.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.small_a;
      GoogleTextView smallA = ViewBindings.findChildViewById(rootView, id);
      if (smallA == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // five children were found.
      return new DialogFontSizeAdjustmentBinding((ConstraintLayout) rootView, adjustFont, bigA,
          ivClose, line, smallA);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
