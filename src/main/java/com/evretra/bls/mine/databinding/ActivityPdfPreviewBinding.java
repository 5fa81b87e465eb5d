/*
 * Binds the activity_pdf_preview layout: a LinearLayout root holding an ivLeft image, a PDFView
 * from the barteksc pdfviewer library and a BLStateLayout. The inflate methods inflate without
 * attaching and then call bind. bind resolves the three children by id, in declaration order, and
 * either returns a binding that holds them or throws with the name of the first missing id.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityPdfPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MirrorImageView ivLeft;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final BLStateLayout stateLayout;

  private ActivityPdfPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull MirrorImageView ivLeft, @NonNull PDFView pdfView,
      @NonNull BLStateLayout stateLayout) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.pdfView = pdfView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done separately below so that the returned
    // view is the layout root in both cases.
    View root = inflater.inflate(R.layout.activity_pdf_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfPreviewBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported if a lookup fails.
    int id;
    // Each step assigns id before the lookup, so a break carries the exact id that failed out of
    // the block.
    missingId: {
      id = R.id.iv_left;
      MirrorImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // The id for this view is written in camel case as pdfView, unlike the underscore ids around
      // it; the lookup must use that exact name.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // All three lookups succeeded, so every field of the binding is non-null, as its annotations
      // promise.
      return new ActivityPdfPreviewBinding((LinearLayout) rootView, ivLeft, pdfView, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
