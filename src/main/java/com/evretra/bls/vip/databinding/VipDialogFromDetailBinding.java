/*
 * Binds the from-detail dialog layout: a title bar, an inner ConstraintLayout container, an image
 * view and three text views, all under a ConstraintLayout root. Both inflate methods end in bind,
 * which looks up the six children in a fixed order and returns an instance only when all are
 * present; otherwise it reports the first missing ID in a NullPointerException.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.dialog.DialogTitleBar;
import com.evretra.bls.vip.R;

public final class VipDialogFromDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the root, this inner container is a separate child found by its own ID, cl_contain.
   */
  @NonNull
  public final ConstraintLayout clContain;

  @NonNull
  public final AppCompatImageView ivKLine;

  @NonNull
  public final GoogleTextView tvIntroduce;

  @NonNull
  public final GoogleTextView tvType;

  @NonNull
  public final GoogleTextView tvZone;

  @NonNull
  public final DialogTitleBar vTitlebar;

  private VipDialogFromDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContain, @NonNull AppCompatImageView ivKLine,
      @NonNull GoogleTextView tvIntroduce, @NonNull GoogleTextView tvType,
      @NonNull GoogleTextView tvZone, @NonNull DialogTitleBar vTitlebar) {
    this.rootView = rootView;
    this.clContain = clContain;
    this.ivKLine = ivKLine;
    this.tvIntroduce = tvIntroduce;
    this.tvType = tvType;
    this.tvZone = tvZone;
    this.vTitlebar = vTitlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDialogFromDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the content detached; the caller must add getRoot to a hierarchy for it to show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDialogFromDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the new root, which is what bind needs; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.vip_dialog_from_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipDialogFromDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The lookups run top to bottom in this block, so reordering them changes which ID the error
      // names when more than one view is absent. For example, with both cl_contain and tv_zone
      // missing, the message names cl_contain.
      id = R.id.cl_contain;
      ConstraintLayout clContain = ViewBindings.findChildViewById(rootView, id);
      if (clContain == null) {
        break missingId;
      }

      id = R.id.iv_k_line;
      AppCompatImageView ivKLine = ViewBindings.findChildViewById(rootView, id);
      if (ivKLine == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      GoogleTextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_type;
      GoogleTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_zone;
      GoogleTextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      id = R.id.v_titlebar;
      DialogTitleBar vTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (vTitlebar == null) {
        break missingId;
      }

      // The root cast happens only after all six children are found, so a wrong root type surfaces
      // as ClassCastException, not as a missing-view error.
      return new VipDialogFromDetailBinding((ConstraintLayout) rootView, clContain, ivKLine,
          tvIntroduce, tvType, tvZone, vTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
