/*
 * Holds typed references to the views of the mine_activity_bind_phone layout, so callers reach
 * them without repeated lookups. Both inflate overloads pass the inflated root to bind. bind looks
 * up each required child by id in a fixed order, wraps the two included layouts in their own
 * bindings, and only then calls the private constructor. An instance is therefore either complete,
 * with every field non-null, or never created.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineActivityBindPhoneBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  /**
   * Not a view but a nested binding over the included layout's root, so that layout's own child
   * views are reached through this object.
   */
  @NonNull
  public final MineIncludeGetCodeBinding includeCode;

  @NonNull
  public final MineIncludeEditPhoneNumberBinding includePhone;

  @NonNull
  public final GoogleTextView tvBind;

  @NonNull
  public final GoogleTextView tvPhoneVerify;

  @NonNull
  public final GoogleTextView tvSign;

  private MineActivityBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull MineIncludeGetCodeBinding includeCode,
      @NonNull MineIncludeEditPhoneNumberBinding includePhone, @NonNull GoogleTextView tvBind,
      @NonNull GoogleTextView tvPhoneVerify, @NonNull GoogleTextView tvSign) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.includeCode = includeCode;
    this.includePhone = includePhone;
    this.tvBind = tvBind;
    this.tvPhoneVerify = tvPhoneVerify;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params, and the inflated root rather than
    // the parent is returned. Adding it by hand afterwards keeps bind working on the layout root
    // whether or not it is attached.
    View root = inflater.inflate(R.layout.mine_activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_bar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.include_code;
      View includeCode = ViewBindings.findChildViewById(rootView, id);
      if (includeCode == null) {
        break missingId;
      }
      // Binding the include right away means a view missing inside it makes the nested bind throw
      // before the later ids here are checked.
      MineIncludeGetCodeBinding binding_includeCode = MineIncludeGetCodeBinding.bind(includeCode);

      id = R.id.include_phone;
      View includePhone = ViewBindings.findChildViewById(rootView, id);
      if (includePhone == null) {
        break missingId;
      }
      MineIncludeEditPhoneNumberBinding binding_includePhone =
          MineIncludeEditPhoneNumberBinding.bind(includePhone);

      id = R.id.tv_bind;
      GoogleTextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_phone_verify;
      GoogleTextView tvPhoneVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneVerify == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      GoogleTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new MineActivityBindPhoneBinding((ConstraintLayout) rootView, actionBar,
          binding_includeCode, binding_includePhone, tvBind, tvPhoneVerify, tvSign);
    }
    // getResourceName turns the int id into its resource name, so the message names the missing
    // view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
