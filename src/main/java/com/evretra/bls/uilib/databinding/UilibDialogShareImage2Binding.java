/*
 * Binds the uilib_dialog_share_image2 layout, whose root is a LinearLayout, to three typed
 * children: an ImageView, a ProgressBar and a FrameLayout. inflate creates the tree, and bind
 * resolves the children by id, building the binding only when all three are found.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;

public final class UilibDialogShareImage2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ProgressBar pbShare;

  @NonNull
  public final FrameLayout vContent;

  private UilibDialogShareImage2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivShare,
      @NonNull ProgressBar pbShare, @NonNull FrameLayout vContent) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.pbShare = pbShare;
    this.vContent = vContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibDialogShareImage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and its layout_ attributes are not resolved into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibDialogShareImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the result is this layout's root, not parent. A true attachToParent
    // then adds it by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.uilib_dialog_share_image2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibDialogShareImage2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // Searches iv_share, pb_share and v_content in that order and breaks at the first absent one,
    // with id already set to that one's value.
    missingId: {
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.pb_share;
      ProgressBar pbShare = ViewBindings.findChildViewById(rootView, id);
      if (pbShare == null) {
        break missingId;
      }

      id = R.id.v_content;
      FrameLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      // Reached only when all three exist; the cast fails with ClassCastException if the root is
      // not a LinearLayout.
      return new UilibDialogShareImage2Binding((LinearLayout) rootView, ivShare, pbShare, vContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
