/*
 * Binds the four views of the phone-number entry sub-layout to typed fields. The phone sign-in and
 * sign-up bindings build it by passing the view found under their include_phone id to bind. The
 * root passed to bind becomes the root of this binding. The other inflate methods shown use the
 * same lookup path when this layout is inflated on its own.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineIncludeEditPhoneNumberBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. When used from an include, it is the
   * included view itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleEditText etMineEditPhoneNumber;

  @NonNull
  public final AppCompatImageView ivMineClearPhoneNumber;

  @NonNull
  public final RelativeLayout rlMinePhoneCountryCode;

  @NonNull
  public final GoogleTextView tvMinePhoneCountryCode;

  /**
   * Private; only bind builds instances, so all four fields are set and non-null.
   */
  private MineIncludeEditPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleEditText etMineEditPhoneNumber,
      @NonNull AppCompatImageView ivMineClearPhoneNumber,
      @NonNull RelativeLayout rlMinePhoneCountryCode, @NonNull GoogleTextView tvMinePhoneCountryCode) {
    this.rootView = rootView;
    this.etMineEditPhoneNumber = etMineEditPhoneNumber;
    this.ivMineClearPhoneNumber = ivMineClearPhoneNumber;
    this.rlMinePhoneCountryCode = rlMinePhoneCountryCode;
    this.tvMinePhoneCountryCode = tvMinePhoneCountryCode;
  }

  /**
   * Returns the included or inflated root as a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates standalone with no parent; the caller must attach getRoot() itself.
   */
  @NonNull
  public static MineIncludeEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static MineIncludeEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_include_edit_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks four ids in order, starting with et_mine_edit_phone_number. When called from another
   * binding's bind, an exception thrown here passes out through that caller too.
   */
  @NonNull
  public static MineIncludeEditPhoneNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out with its id.
    int id;
    // Each break jumps past the return to the throw, with id naming the lookup that failed.
    missingId: {
      id = R.id.et_mine_edit_phone_number;
      GoogleEditText etMineEditPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMineEditPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_mine_clear_phone_number;
      AppCompatImageView ivMineClearPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivMineClearPhoneNumber == null) {
        break missingId;
      }

      id = R.id.rl_mine_phone_country_code;
      RelativeLayout rlMinePhoneCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (rlMinePhoneCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_mine_phone_country_code;
      GoogleTextView tvMinePhoneCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMinePhoneCountryCode == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a missing inner id is reported before a wrong
      // root type.
      return new MineIncludeEditPhoneNumberBinding((ConstraintLayout) rootView,
          etMineEditPhoneNumber, ivMineClearPhoneNumber, rlMinePhoneCountryCode,
          tvMinePhoneCountryCode);
    }
    // The thrown message names the inner id, such as iv_mine_clear_phone_number, which points to
    // the included layout rather than the outer one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
