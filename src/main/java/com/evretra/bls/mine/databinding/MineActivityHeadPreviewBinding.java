/*
 * Maps the five required views of the mine_activity_head_preview layout onto typed fields, with a
 * RelativeLayout as the root. inflate builds the tree and delegates to bind, which checks the
 * views in this order: left_back, ll_more, picture_title, preview_image, rl_title. The first one
 * not found stops the search, and its resource name goes into a NullPointerException, so a partly
 * filled binding is never returned.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.luck.picture.lib.photoview.PhotoView;

public final class MineActivityHeadPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MirrorImageView leftBack;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final GoogleTextView pictureTitle;

  @NonNull
  public final PhotoView previewImage;

  @NonNull
  public final RelativeLayout rlTitle;

  private MineActivityHeadPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull MirrorImageView leftBack, @NonNull LinearLayout llMore,
      @NonNull GoogleTextView pictureTitle, @NonNull PhotoView previewImage,
      @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.leftBack = leftBack;
    this.llMore = llMore;
    this.pictureTitle = pictureTitle;
    this.previewImage = previewImage;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityHeadPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the layout is inflated with no parent layout params and stays detached from
    // any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityHeadPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater so the view passed to bind is the layout
    // root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.mine_activity_head_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityHeadPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that was not found. A missing preview_image is reported as preview_image even
    // though the three earlier views were found.
    missingId: {
      id = R.id.left_back;
      MirrorImageView leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.picture_title;
      GoogleTextView pictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (pictureTitle == null) {
        break missingId;
      }

      id = R.id.preview_image;
      PhotoView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast needs the root to be a
      // RelativeLayout.
      return new MineActivityHeadPreviewBinding((RelativeLayout) rootView, leftBack, llMore,
          pictureTitle, previewImage, rlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
