/*
 * Turns the chat_item_preview_image layout into an object holding its ConstraintLayout root, a
 * PhotoView, an ImageView and a CircularProgressIndicator. Both inflate overloads end in bind.
 * bind finds each child by ID before the private constructor runs, so an instance exists only when
 * all three children were found. Otherwise bind throws a NullPointerException naming the first
 * missing ID.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ChatItemPreviewImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView ivPreview;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * Private, so bind is the only way in and every public field is non-null.
   */
  private ChatItemPreviewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView ivPreview, @NonNull ImageView ivSave,
      @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.ivSave = ivSave;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps the returned view the
    // layout's own root, which bind needs. When LayoutInflater attaches the view itself, it
    // returns the parent instead. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPreviewImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_preview;
      PhotoView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ChatItemPreviewImageBinding((ConstraintLayout) rootView, ivPreview, ivSave,
          progress);
    }
    // Example: if only iv_save is absent, id still holds R.id.iv_save at the break, so the message
    // ends with its name in package:id/iv_save form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
