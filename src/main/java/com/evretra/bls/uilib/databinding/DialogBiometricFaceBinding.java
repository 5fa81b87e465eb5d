/*
 * Binds the dialog_biometric_face layout: inflate builds the FrameLayout tree, and bind resolves
 * two ImageViews and two GoogleRTextViews by id before the binding exists. The four lookups are
 * all-or-nothing. The constructor runs only when each view is found; otherwise the id of the first
 * missing view is turned into a resource name for a NullPointerException.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;

public final class DialogBiometricFaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final GoogleRTextView tvTitle;

  @NonNull
  public final GoogleRTextView tvUsePwd;

  private DialogBiometricFaceBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivState, @NonNull GoogleRTextView tvTitle,
      @NonNull GoogleRTextView tvUsePwd) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivState = ivState;
    this.tvTitle = tvTitle;
    this.tvUsePwd = tvUsePwd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBiometricFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller must add
    // the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBiometricFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_biometric_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBiometricFaceBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id whose lookup failed.
    int id;
    // Checks run ivClose, ivState, tvTitle, tvUsePwd in that order; if for example ivState and
    // tvTitle are both absent, the break happens with id set to R.id.ivState, and tvTitle is never
    // searched.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GoogleRTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUsePwd;
      GoogleRTextView tvUsePwd = ViewBindings.findChildViewById(rootView, id);
      if (tvUsePwd == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout, matching the rootView field and the
      // return type of getRoot.
      return new DialogBiometricFaceBinding((FrameLayout) rootView, ivClose, ivState, tvTitle,
          tvUsePwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
