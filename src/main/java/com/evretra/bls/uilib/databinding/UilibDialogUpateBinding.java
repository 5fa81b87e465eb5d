/*
 * Gives typed access to the uilib_dialog_upate layout, whose root is a ConstraintLayout. The
 * children it exposes are text views, two GoogleRTextView buttons, a ProgressBar, a
 * MirrorImageView and two LinearLayouts. inflate creates the tree and passes it to bind. bind runs
 * ten lookups in a fixed order and builds the binding only when all of them succeed; otherwise it
 * reports the first missing id. The lLayoutBg field is the root cast to ConstraintLayout rather
 * than a looked-up child, so it and getRoot() are one object.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibDialogUpateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView anchor;

  @NonNull
  public final GoogleRTextView btCancel;

  @NonNull
  public final GoogleRTextView btSure;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final MirrorImageView ivTop;

  /**
   * Same object as rootView: it comes from the cast in bind, not from an id lookup, so its id is
   * never checked.
   */
  @NonNull
  public final ConstraintLayout lLayoutBg;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvVersion;

  @NonNull
  public final LinearLayout vBottom;

  /**
   * Every parameter is positional, and many share a type: four GoogleTextViews, two
   * GoogleRTextViews, two LinearLayouts. Reordering parameters here without matching the call in
   * bind compiles, but silently swaps the fields.
   */
  private UilibDialogUpateBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView anchor, @NonNull GoogleRTextView btCancel,
      @NonNull GoogleRTextView btSure, @NonNull ProgressBar downloadProgress,
      @NonNull MirrorImageView ivTop, @NonNull ConstraintLayout lLayoutBg,
      @NonNull LinearLayout llTop, @NonNull GoogleTextView tvContent,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvVersion,
      @NonNull LinearLayout vBottom) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.btCancel = btCancel;
    this.btSure = btSure;
    this.downloadProgress = downloadProgress;
    this.ivTop = ivTop;
    this.lLayoutBg = lLayoutBg;
    this.llTop = llTop;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibDialogUpateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibDialogUpateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. The addView below is the only attach step, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.uilib_dialog_upate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibDialogUpateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      // The order is anchor, bt_cancel, bt_sure, downloadProgress, iv_top, ll_top, tv_content,
      // tv_title, tv_version, v_bottom. For example, a tree missing both ll_top and v_bottom
      // reports ll_top.
      id = R.id.anchor;
      GoogleTextView anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      // The typed assignment means that if bt_cancel belongs to a plain text view rather than a
      // GoogleRTextView, it throws ClassCastException here.
      GoogleRTextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      GoogleRTextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.downloadProgress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.iv_top;
      MirrorImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // This cast comes after the first five lookups. A root that is not a ConstraintLayout but
      // lacks, say, anchor reports the missing view; if those five are present, it fails here with
      // ClassCastException.
      ConstraintLayout lLayoutBg = (ConstraintLayout) rootView;

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      GoogleTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      LinearLayout vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; the cast above has already shown that
      // it succeeds.
      return new UilibDialogUpateBinding((ConstraintLayout) rootView, anchor, btCancel, btSure,
          downloadProgress, ivTop, lLayoutBg, llTop, tvContent, tvTitle, tvVersion, vBottom);
    }
    // Only the break statements reach this point, so id is the last one assigned, which is the
    // child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
