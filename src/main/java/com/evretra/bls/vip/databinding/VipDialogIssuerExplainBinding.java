/*
 * Binds the issuer explain dialog layout, whose FrameLayout root holds a DialogTitleBar and an
 * introduction text view. inflate builds the view tree and hands it to bind, which finds
 * tv_introduce, then v_titlebar, and throws, naming the first one missing.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.dialog.DialogTitleBar;
import com.evretra.bls.vip.R;

public final class VipDialogIssuerExplainBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns a FrameLayout and bind requires the root to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GoogleTextView tvIntroduce;

  @NonNull
  public final DialogTitleBar vTitlebar;

  private VipDialogIssuerExplainBinding(@NonNull FrameLayout rootView,
      @NonNull GoogleTextView tvIntroduce, @NonNull DialogTitleBar vTitlebar) {
    this.rootView = rootView;
    this.tvIntroduce = tvIntroduce;
    this.vTitlebar = vTitlebar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDialogIssuerExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDialogIssuerExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; the view is added to it below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_dialog_issuer_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipDialogIssuerExplainBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // tv_introduce is checked before v_titlebar, so if both are absent the message names
      // tv_introduce.
      id = R.id.tv_introduce;
      GoogleTextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.v_titlebar;
      DialogTitleBar vTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (vTitlebar == null) {
        break missingId;
      }

      // Reached only when both children were found; the FrameLayout cast can still throw
      // ClassCastException for a root of another type.
      return new VipDialogIssuerExplainBinding((FrameLayout) rootView, tvIntroduce, vTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
