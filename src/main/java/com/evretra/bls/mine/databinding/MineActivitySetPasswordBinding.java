/*
 * Holds typed references to the views of the mine_activity_set_password layout, so screen code can
 * reach them without its own lookups. Either inflate overload builds the layout and hands its root
 * to bind. bind looks up each required child by id in a fixed order and wraps the included top bar
 * in its own binding. It stops at the first missing id with a NullPointerException that names it.
 * The root must be a LinearLayout, and it doubles as rlBoot; every field is final and set once by
 * the private constructor, which only bind calls.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.widget.NullMenuEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * 修改密码
 */
public final class MineActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clNewPasswordContains;

  @NonNull
  public final NullMenuEditText etMineNewPasswordOne;

  @NonNull
  public final NullMenuEditText etMineNewPasswordTwo;

  @NonNull
  public final NullMenuEditText etOldPsd;

  /**
   * Nested binding for the included top action bar; the bar's views are reached through this
   * object rather than as direct fields here.
   */
  @NonNull
  public final MineIncludeTopActionBarAndLineBinding includeTop;

  @NonNull
  public final ImageView ivOldPsd;

  /**
   * Same object as the view returned by getRoot, because bind casts the root instead of searching
   * for it.
   */
  @NonNull
  public final LinearLayout rlBoot;

  @NonNull
  public final GoogleTextView tvForgot;

  @NonNull
  public final GoogleTextView tvSet;

  private MineActivitySetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clNewPasswordContains,
      @NonNull NullMenuEditText etMineNewPasswordOne,
      @NonNull NullMenuEditText etMineNewPasswordTwo, @NonNull NullMenuEditText etOldPsd,
      @NonNull MineIncludeTopActionBarAndLineBinding includeTop, @NonNull ImageView ivOldPsd,
      @NonNull LinearLayout rlBoot, @NonNull GoogleTextView tvForgot,
      @NonNull GoogleTextView tvSet) {
    this.rootView = rootView;
    this.clNewPasswordContains = clNewPasswordContains;
    this.etMineNewPasswordOne = etMineNewPasswordOne;
    this.etMineNewPasswordTwo = etMineNewPasswordTwo;
    this.etOldPsd = etOldPsd;
    this.includeTop = includeTop;
    this.ivOldPsd = ivOldPsd;
    this.rlBoot = rlBoot;
    this.tvForgot = tvForgot;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's own root rather than the parent.
    // When attaching is requested, the root is added by hand below, and passing the parent still
    // lets layout params be made for it.
    View root = inflater.inflate(R.layout.mine_activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id first, so a break out of this block leaves id naming the absent
    // view. For example, if et_old_psd is missing, the three earlier lookups succeed and the
    // exception reports et_old_psd.
    missingId: {
      id = R.id.cl_new_password_contains;
      ConstraintLayout clNewPasswordContains = ViewBindings.findChildViewById(rootView, id);
      if (clNewPasswordContains == null) {
        break missingId;
      }

      id = R.id.et_mine_new_password_one;
      NullMenuEditText etMineNewPasswordOne = ViewBindings.findChildViewById(rootView, id);
      if (etMineNewPasswordOne == null) {
        break missingId;
      }

      id = R.id.et_mine_new_password_two;
      NullMenuEditText etMineNewPasswordTwo = ViewBindings.findChildViewById(rootView, id);
      if (etMineNewPasswordTwo == null) {
        break missingId;
      }

      id = R.id.et_old_psd;
      NullMenuEditText etOldPsd = ViewBindings.findChildViewById(rootView, id);
      if (etOldPsd == null) {
        break missingId;
      }

      id = R.id.include_top;
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      // The include's root view is handed to the nested binding, which binds the included layout's
      // own children before ivOldPsd is looked up.
      MineIncludeTopActionBarAndLineBinding binding_includeTop = MineIncludeTopActionBarAndLineBinding.bind(includeTop);

      id = R.id.iv_old_psd;
      ImageView ivOldPsd = ViewBindings.findChildViewById(rootView, id);
      if (ivOldPsd == null) {
        break missingId;
      }

      // The root is cast rather than found by id; a root of another type ends in
      // ClassCastException.
      LinearLayout rlBoot = (LinearLayout) rootView;

      id = R.id.tv_forgot;
      GoogleTextView tvForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvForgot == null) {
        break missingId;
      }

      id = R.id.tv_set;
      GoogleTextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      return new MineActivitySetPasswordBinding((LinearLayout) rootView, clNewPasswordContains,
          etMineNewPasswordOne, etMineNewPasswordTwo, etOldPsd, binding_includeTop, ivOldPsd,
          rlBoot, tvForgot, tvSet);
    }
    // Turns the stored numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
