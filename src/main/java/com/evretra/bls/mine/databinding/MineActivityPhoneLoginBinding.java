/*
 * Binds the mine_activity_phone_login layout. inflate creates the tree and calls bind. bind
 * requires four ids: an action bar FrameLayout, two GoogleTextViews, and the include_phone view,
 * which it wraps with MineIncludeEditPhoneNumberBinding.bind. The results go to the private
 * constructor as final fields, and the first missing id raises an exception with that id's
 * resource name.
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

public final class MineActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  /**
   * Holds the nested binding for include_phone rather than its View, so the included layout's
   * views are reached through that object.
   */
  @NonNull
  public final MineIncludeEditPhoneNumberBinding includePhone;

  @NonNull
  public final GoogleTextView tvMinePhoneEvretra;

  @NonNull
  public final GoogleTextView tvMinePhoneSign;

  private MineActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull MineIncludeEditPhoneNumberBinding includePhone,
      @NonNull GoogleTextView tvMinePhoneEvretra, @NonNull GoogleTextView tvMinePhoneSign) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.includePhone = includePhone;
    this.tvMinePhoneEvretra = tvMinePhoneEvretra;
    this.tvMinePhoneSign = tvMinePhoneSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no LayoutParams come from the root's XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.include_phone;
      View includePhone = ViewBindings.findChildViewById(rootView, id);
      if (includePhone == null) {
        break missingId;
      }
      // Lookups done inside the nested bind are outside this method's break logic.
      MineIncludeEditPhoneNumberBinding binding_includePhone = MineIncludeEditPhoneNumberBinding.bind(includePhone);

      id = R.id.tv_mine_phone_evretra;
      GoogleTextView tvMinePhoneEvretra = ViewBindings.findChildViewById(rootView, id);
      if (tvMinePhoneEvretra == null) {
        break missingId;
      }

      id = R.id.tv_mine_phone_sign;
      GoogleTextView tvMinePhoneSign = ViewBindings.findChildViewById(rootView, id);
      if (tvMinePhoneSign == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The cast requires a ConstraintLayout root.
      return new MineActivityPhoneLoginBinding((ConstraintLayout) rootView, flActionbar,
          binding_includePhone, tvMinePhoneEvretra, tvMinePhoneSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
