/*
 * Gives typed access to the views of the uilib_dialog_share layout, whose root is a LinearLayout.
 * Both inflate methods hand the new tree to bind. bind looks up five descendants by id, including
 * a NoScrollGridView and a plain View, and builds the binding only when all five exist.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.NoScrollGridView;

public final class UilibDialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gvShare;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLineTop;

  private UilibDialogShareBinding(@NonNull LinearLayout rootView, @NonNull NoScrollGridView gvShare,
      @NonNull ImageView ivClose, @NonNull ImageView ivScreenshot, @NonNull GoogleTextView tvTitle,
      @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.gvShare = gvShare;
    this.ivClose = ivClose;
    this.ivScreenshot = ivScreenshot;
    this.tvTitle = tvTitle;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is this layout's root, not parent. addView
    // below attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.uilib_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibDialogShareBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // Lookups run in the order gv_share, iv_close, iv_screenshot, tv_title, view_line_top and stop
    // at the first absent one. Since id is updated before each, a missing iv_screenshot leaves id
    // at R.id.iv_screenshot for the message.
    missingId: {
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

      return new UilibDialogShareBinding((LinearLayout) rootView, gvShare, ivClose, ivScreenshot,
          tvTitle, viewLineTop);
    }
    // The resource name, such as one ending in id/iv_screenshot, is readable where the raw int
    // would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
