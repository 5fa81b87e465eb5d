/*
 * Binds the mine_activity_modify_nick_name layout: an edit field, the included top bar as a nested
 * binding, a clear icon, a length-limit text and an underline view. inflate hands the inflated
 * root to bind. bind checks the five ids in that order and calls the private constructor only when
 * all of them are present. A missing view ends binding with a NullPointerException that names its
 * resource id, so no partly filled object is ever returned.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineActivityModifyNickNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleEditText etMineModifyNickName;

  /**
   * Nested binding for the included top action bar. Views inside that include are reached through
   * this object.
   */
  @NonNull
  public final MineIncludeTopActionBarAndLineBinding includeTop;

  @NonNull
  public final ImageView ivMineClearEdit;

  @NonNull
  public final GoogleTextView tvLengthLimit;

  @NonNull
  public final View viewEditLine;

  /**
   * The constructor is private, so its arguments arrive only through bind, which has already
   * rejected nulls.
   */
  private MineActivityModifyNickNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleEditText etMineModifyNickName,
      @NonNull MineIncludeTopActionBarAndLineBinding includeTop,
      @NonNull ImageView ivMineClearEdit, @NonNull GoogleTextView tvLengthLimit,
      @NonNull View viewEditLine) {
    this.rootView = rootView;
    this.etMineModifyNickName = etMineModifyNickName;
    this.includeTop = includeTop;
    this.ivMineClearEdit = ivMineClearEdit;
    this.tvLengthLimit = tvLengthLimit;
    this.viewEditLine = viewEditLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityModifyNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityModifyNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. When a parent is given, it only shapes the root's layout params.
    View root = inflater.inflate(R.layout.mine_activity_modify_nick_name, parent, false);
    // This step requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityModifyNickNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    // Lookup order decides the report. If iv_mine_clear_edit and view_edit_line are both missing,
    // the message names iv_mine_clear_edit, the earlier of the two.
    missingId: {
      id = R.id.et_mine_modify_nick_name;
      GoogleEditText etMineModifyNickName = ViewBindings.findChildViewById(rootView, id);
      if (etMineModifyNickName == null) {
        break missingId;
      }

      id = R.id.include_top;
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      // The include's root view is wrapped in its own binding type before the remaining lookups.
      MineIncludeTopActionBarAndLineBinding binding_includeTop = MineIncludeTopActionBarAndLineBinding.bind(includeTop);

      id = R.id.iv_mine_clear_edit;
      ImageView ivMineClearEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivMineClearEdit == null) {
        break missingId;
      }

      id = R.id.tv_length_limit;
      GoogleTextView tvLengthLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthLimit == null) {
        break missingId;
      }

      id = R.id.view_edit_line;
      View viewEditLine = ViewBindings.findChildViewById(rootView, id);
      if (viewEditLine == null) {
        break missingId;
      }

      // All five views exist at this point. The cast still requires the layout root to be a
      // ConstraintLayout.
      return new MineActivityModifyNickNameBinding((ConstraintLayout) rootView, etMineModifyNickName,
          binding_includeTop, ivMineClearEdit, tvLengthLimit, viewEditLine);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
