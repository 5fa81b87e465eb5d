/*
 * Exposes the views of the uilib_dialog_share_flash layout through final typed fields. inflate
 * creates the tree and passes its root to bind. bind looks up seven descendants by id one after
 * another and stops at the first it cannot find; otherwise it casts the root to ConstraintLayout
 * and passes everything to the private constructor. Besides grid, image, title and line views, the
 * binding holds a ConstraintLayout and a ScrollView.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.NoScrollGridView;

public final class UilibDialogShareFlashBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final NoScrollGridView gvShare;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final ScrollView svTop;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final View viewLineTop;

  private UilibDialogShareFlashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull NoScrollGridView gvShare,
      @NonNull ImageView ivClose, @NonNull ImageView ivScreenshot, @NonNull ScrollView svTop,
      @NonNull GoogleTextView tvTitle, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.gvShare = gvShare;
    this.ivClose = ivClose;
    this.ivScreenshot = ivScreenshot;
    this.svTop = svTop;
    this.tvTitle = tvTitle;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibDialogShareFlashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibDialogShareFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this layout's root, which bind needs. attachToParent
    // is then honored by the addView below, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.uilib_dialog_share_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibDialogShareFlashBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // Because id is assigned before each search, a break leaves the failing id in it. If
    // cl_bottom, gv_share and iv_close exist but iv_screenshot does not, id is R.id.iv_screenshot,
    // and sv_top, tv_title and view_line_top are skipped.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.gv_share;
      NoScrollGridView gvShare = ViewBindings.findChildViewById(rootView, id);
      if (gvShare == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_screenshot;
      ImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.sv_top;
      ScrollView svTop = ViewBindings.findChildViewById(rootView, id);
      if (svTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      return new UilibDialogShareFlashBinding((ConstraintLayout) rootView, clBottom, gvShare,
          ivClose, ivScreenshot, svTop, tvTitle, viewLineTop);
    }
    // Converts the failing id to a package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
