/*
 * Binds the dialog_edittext layout to typed fields. Either inflate overload builds the view tree
 * and passes it to bind, which looks up each required child by id in a fixed order and hands them
 * to the private constructor. The root must be a FrameLayout, and it is exposed both through
 * getRoot and as layoutRoot. Binding stops at the first child that is not found and throws
 * NullPointerException naming that id.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionEditText;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RView;

public final class DialogEdittextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GoogleTextView btSure;

  @NonNull
  public final RConstraintLayout clContent;

  @NonNull
  public final BlExpressionEditText edittext;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot return the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final RView line;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvWordLength;

  private DialogEdittextBinding(@NonNull FrameLayout rootView, @NonNull GoogleTextView btSure,
      @NonNull RConstraintLayout clContent, @NonNull BlExpressionEditText edittext,
      @NonNull AppCompatImageView ivClose, @NonNull FrameLayout layoutRoot, @NonNull RView line,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvWordLength) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.clContent = clContent;
    this.edittext = edittext;
    this.ivClose = ivClose;
    this.layoutRoot = layoutRoot;
    this.line = line;
    this.tvTitle = tvTitle;
    this.tvWordLength = tvWordLength;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater take layout params from the
    // parent, while the attach is done by addView below. Passing attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEdittextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any failed lookup breaks out to the throw after this block and skips the constructor, so
    // only a run where all six lookups succeed reaches the return.
    missingId: {
      id = R.id.bt_sure;
      GoogleTextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.cl_content;
      RConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.edittext;
      BlExpressionEditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a FrameLayout throws
      // ClassCastException here rather than the missing-view error.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.line;
      RView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_word_length;
      GoogleTextView tvWordLength = ViewBindings.findChildViewById(rootView, id);
      if (tvWordLength == null) {
        break missingId;
      }

      return new DialogEdittextBinding((FrameLayout) rootView, btSure, clContent, edittext, ivClose,
          layoutRoot, line, tvTitle, tvWordLength);
    }
    // id still holds the last lookup tried. For example, if bt_sure is found but cl_content is
    // not, the message names cl_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
