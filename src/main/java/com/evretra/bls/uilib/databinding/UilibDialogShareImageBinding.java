/*
 * Exposes the views of the uilib_dialog_share_image layout as final typed fields. Each inflate
 * overload inflates the tree and passes the root to bind. bind finds five children by id in turn
 * (a GridView, two ImageViews, a ProgressBar and a CardView) and constructs the binding only once
 * all are present; otherwise it throws with the missing view's resource name.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;

public final class UilibDialogShareImageBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; every public field is a descendant of it found by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView gvShare;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ProgressBar pbShare;

  @NonNull
  public final CardView vImage;

  private UilibDialogShareImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView gvShare, @NonNull ImageView ivClose, @NonNull ImageView ivShare,
      @NonNull ProgressBar pbShare, @NonNull CardView vImage) {
    this.rootView = rootView;
    this.gvShare = gvShare;
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.pbShare = pbShare;
    this.vImage = vImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibDialogShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibDialogShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return this layout's root rather than parent. The addView
    // below performs the attach when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.uilib_dialog_share_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibDialogShareImageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // Since id is overwritten before each search, a break leaves the failing one. With gv_share
    // and iv_close found but iv_share absent, id is R.id.iv_share, and pb_share and v_image are
    // never searched.
    missingId: {
      id = R.id.gv_share;
      GridView gvShare = ViewBindings.findChildViewById(rootView, id);
      if (gvShare == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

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

      id = R.id.v_image;
      CardView vImage = ViewBindings.findChildViewById(rootView, id);
      if (vImage == null) {
        break missingId;
      }

      return new UilibDialogShareImageBinding((ConstraintLayout) rootView, gvShare, ivClose, ivShare,
          pbShare, vImage);
    }
    // Gives the exception a readable package:id/entry name rather than a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
