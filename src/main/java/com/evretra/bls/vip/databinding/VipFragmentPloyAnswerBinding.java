/*
 * Binds the vip_fragment_ploy_answer layout, whose ConstraintLayout root holds an input container,
 * a top bar, a close image, a BinderDataListView and a title text. inflate parses the layout and
 * hands the result to bind. bind resolves the five child views in field order and builds the
 * binding only when all exist, so a constructed instance never holds a null field.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.BinderDataListView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipFragmentPloyAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by cl_input, the same ID name the ask-input binding uses for its clInput. Each
   * binding searches only its own tree, so the two lookups do not interfere.
   */
  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final BinderDataListView rvAnswer;

  @NonNull
  public final GoogleTextView tvTitle;

  private VipFragmentPloyAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInput, @NonNull ConstraintLayout clTopBar,
      @NonNull AppCompatImageView ivClose, @NonNull BinderDataListView rvAnswer,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.clTopBar = clTopBar;
    this.ivClose = ivClose;
    this.rvAnswer = rvAnswer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFragmentPloyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent-derived layout params are set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentPloyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops inflate from returning the parent, which keeps bind pointed at this layout's
    // root.
    View root = inflater.inflate(R.layout.vip_fragment_ploy_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentPloyAnswerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups follow the constructor's parameter order. The first null result exits with id set to
    // that view's ID, for example R.id.iv_close when the top bar exists but the close image does
    // not.
    missingId: {
      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_answer;
      BinderDataListView rvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VipFragmentPloyAnswerBinding((ConstraintLayout) rootView, clInput, clTopBar,
          ivClose, rvAnswer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
