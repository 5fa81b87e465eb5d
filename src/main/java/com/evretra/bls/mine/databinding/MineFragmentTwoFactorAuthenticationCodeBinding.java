/*
 * Holds typed references to the views of layout mine_fragment_two_factor_authentication_code,
 * whose root is a LinearLayout. The inflate overloads build the view tree and pass it to bind;
 * bind can also take a tree built elsewhere. bind looks up seven required children by id and
 * passes them to the private constructor, so an instance exists only when every field is non-null.
 * The input field wraps an included layout in its own binding object rather than a bare view.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineFragmentTwoFactorAuthenticationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included layout found under id input; reach its inner views through this
   * object's own fields.
   */
  @NonNull
  public final MineIncludeGoogleInputMessageBinding input;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final GoogleTextView tvBack;

  @NonNull
  public final GoogleRTextView tvConfirm;

  @NonNull
  public final GoogleTextView tvTip;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvTitleTip;

  private MineFragmentTwoFactorAuthenticationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull MineIncludeGoogleInputMessageBinding input, @NonNull AppCompatImageView ivClose,
      @NonNull GoogleTextView tvBack, @NonNull GoogleRTextView tvConfirm,
      @NonNull GoogleTextView tvTip, @NonNull GoogleTextView tvTitle,
      @NonNull GoogleTextView tvTitleTip) {
    this.rootView = rootView;
    this.input = input;
    this.ivClose = ivClose;
    this.tvBack = tvBack;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTitleTip = tvTitleTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentTwoFactorAuthenticationCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params from a parent
    // and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentTwoFactorAuthenticationCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand means parent only supplies layout params during
    // inflation; attachToParent true with a null parent makes the addView call below throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.mine_fragment_two_factor_authentication_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentTwoFactorAuthenticationCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so breaking out of this labelled block leaves id
    // holding the first view not found, which the code after the block reports.
    missingId: {
      id = R.id.input;
      View input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }
      // The include is bound straight away, so its own lookups run before iv_close is searched
      // for.
      MineIncludeGoogleInputMessageBinding binding_input = MineIncludeGoogleInputMessageBinding.bind(input);

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_back;
      GoogleTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      GoogleRTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      id = R.id.tv_title_tip;
      GoogleTextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTip == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new MineFragmentTwoFactorAuthenticationCodeBinding((LinearLayout) rootView,
          binding_input, ivClose, tvBack, tvConfirm, tvTip, tvTitle, tvTitleTip);
    }
    // Turns the numeric id into its resource name, so the exception message names the absent view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
