/*
 * Binds the mine_activity_check_email_code layout: a LinearLayout root holding an action-bar
 * frame, an inner llLogin LinearLayout, four text views and an included code-entry sub-layout. The
 * inflate methods inflate without attaching, add the view on request and then call bind. bind
 * checks seven ids in field order. It wraps the include's root view in MineIncludeGetCodeBinding.
 * It either returns a binding holding every view or throws naming the first id it did not find.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineActivityCheckEmailCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  /**
   * Exposed as the include's own binding, so the views inside the code-entry layout are reached
   * through this object.
   */
  @NonNull
  public final MineIncludeGetCodeBinding includeCode;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final GoogleTextView tvPhoneVerify;

  @NonNull
  public final GoogleTextView tvTip;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvVerify;

  private MineActivityCheckEmailCodeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull MineIncludeGetCodeBinding includeCode,
      @NonNull LinearLayout llLogin, @NonNull GoogleTextView tvPhoneVerify,
      @NonNull GoogleTextView tvTip, @NonNull GoogleTextView tvTitle,
      @NonNull GoogleTextView tvVerify) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.includeCode = includeCode;
    this.llLogin = llLogin;
    this.tvPhoneVerify = tvPhoneVerify;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityCheckEmailCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityCheckEmailCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and attached separately below, so the layout
    // root is returned rather than parent.
    View root = inflater.inflate(R.layout.mine_activity_check_email_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityCheckEmailCodeBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported if a lookup fails.
    int id;
    // Every lookup sets id first, so a break at any of the seven checks leaves id holding the view
    // that failed. For example, a missing tv_tip is reported even when tv_title and tv_verify are
    // missing too.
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
      // Runs only after the include root is found, so an absent include breaks out before any
      // nested binding is created.
      MineIncludeGetCodeBinding binding_includeCode = MineIncludeGetCodeBinding.bind(includeCode);

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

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

      // The root is cast to LinearLayout here; llLogin is a separate LinearLayout found by id
      // inside it, not the root itself.
      return new MineActivityCheckEmailCodeBinding((LinearLayout) rootView, flActionbar,
          binding_includeCode, llLogin, tvPhoneVerify, tvTip, tvTitle, tvVerify);
    }
    // Resolves the stored id into its resource name for the message, instead of showing the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
