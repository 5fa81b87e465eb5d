/*
 * Wraps the inflated mine_activity_verify_phone layout in an object whose final fields hold
 * fl_actionbar, a nested binding for include_code and four text views. Both inflate overloads end
 * in bind, which is the only caller of the private constructor, so every instance has had each
 * required id resolved. bind checks the ids in a fixed order and throws on the first absent one
 * rather than returning a partly filled binding.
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

public final class MineActivityVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final MineIncludeGetCodeBinding includeCode;

  @NonNull
  public final GoogleTextView tvPhoneVerify;

  @NonNull
  public final GoogleTextView tvTip;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvVerify;

  private MineActivityVerifyPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull MineIncludeGetCodeBinding includeCode,
      @NonNull GoogleTextView tvPhoneVerify, @NonNull GoogleTextView tvTip,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvVerify) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.includeCode = includeCode;
    this.tvPhoneVerify = tvPhoneVerify;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root for bind rather
    // than parent. Attaching is done by addView instead, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityVerifyPhoneBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.include_code;
      View includeCode = ViewBindings.findChildViewById(rootView, id);
      if (includeCode == null) {
        break missingId;
      }
      // The nested binding is built as soon as its host view is found, so whatever
      // MineIncludeGetCodeBinding.bind does happens before tv_phone_verify and the later ids are
      // checked.
      MineIncludeGetCodeBinding binding_includeCode = MineIncludeGetCodeBinding.bind(includeCode);

      id = R.id.tv_phone_verify;
      GoogleTextView tvPhoneVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneVerify == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      GoogleTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      GoogleTextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type ends in ClassCastException, not
      // in the missing-view message.
      return new MineActivityVerifyPhoneBinding((ConstraintLayout) rootView, flActionbar,
          binding_includeCode, tvPhoneVerify, tvTip, tvTitle, tvVerify);
    }
    // Example: if tv_phone_verify is found but tv_tip is absent, id is left at R.id.tv_tip, so the
    // message ends in a name of the form <package>:id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
