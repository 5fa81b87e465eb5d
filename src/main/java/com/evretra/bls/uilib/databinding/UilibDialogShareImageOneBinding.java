/*
 * Wraps the uilib_dialog_share_image_one layout, whose root is a ConstraintLayout, in typed
 * references. inflate builds the tree and gives its root to bind. bind finds five descendants by
 * id (an AppCompatImageView, a ScrollView, two GoogleTextViews and a plain View) and only then
 * calls the private constructor. Any absent id makes bind throw, so a returned binding has every
 * field set.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibDialogShareImageOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivScreenshot;

  @NonNull
  public final ScrollView scContent;

  @NonNull
  public final GoogleTextView tvShareImage;

  @NonNull
  public final GoogleTextView tvShareSave;

  /**
   * Declared as plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View vLine;

  private UilibDialogShareImageOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivScreenshot, @NonNull ScrollView scContent,
      @NonNull GoogleTextView tvShareImage, @NonNull GoogleTextView tvShareSave,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivScreenshot = ivScreenshot;
    this.scContent = scContent;
    this.tvShareImage = tvShareImage;
    this.tvShareSave = tvShareSave;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibDialogShareImageOneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibDialogShareImageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the inflated root itself; the explicit addView below attaches it when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.uilib_dialog_share_image_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibDialogShareImageOneBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // id is updated before each search, so a break leaves the failing id. If iv_screenshot and
    // sc_content are found but tv_share_image is not, id is R.id.tv_share_image and the remaining
    // two are skipped.
    missingId: {
      id = R.id.iv_screenshot;
      AppCompatImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.sc_content;
      ScrollView scContent = ViewBindings.findChildViewById(rootView, id);
      if (scContent == null) {
        break missingId;
      }

      id = R.id.tv_share_image;
      GoogleTextView tvShareImage = ViewBindings.findChildViewById(rootView, id);
      if (tvShareImage == null) {
        break missingId;
      }

      id = R.id.tv_share_save;
      GoogleTextView tvShareSave = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSave == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new UilibDialogShareImageOneBinding((ConstraintLayout) rootView, ivScreenshot,
          scContent, tvShareImage, tvShareSave, vLine);
    }
    // The resource name, ending for instance in id/tv_share_image, makes the exception show which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
