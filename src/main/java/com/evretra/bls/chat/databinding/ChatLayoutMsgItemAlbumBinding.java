/*
 * Binds the album item layout to typed fields. Its root ConstraintLayout also serves as the
 * clAlbumContent field, and bind looks up five children below it. inflate reads the layout and
 * passes its root to bind. bind throws naming the first missing child, so a returned binding has
 * every field set.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;

/**
 * The constructor is private, so instances come only from bind.
 */
public final class ChatLayoutMsgItemAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAlbumContent;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvCount;

  /**
   * bind passes the same object as both rootView and clAlbumContent, so changes made through
   * either field affect the same layout.
   */
  private ChatLayoutMsgItemAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAlbumContent, @NonNull ImageView ivAlbum,
      @NonNull ImageView ivTop, @NonNull TextView tvAlbum, @NonNull TextView tvAlbumName,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.clAlbumContent = clAlbumContent;
    this.ivAlbum = ivAlbum;
    this.ivTop = ivTop;
    this.tvAlbum = tvAlbum;
    this.tvAlbumName = tvAlbumName;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutMsgItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutMsgItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the ConstraintLayout root itself, which bind then uses as clAlbumContent.
    View root = inflater.inflate(R.layout.chat_layout_msg_item_album, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutMsgItemAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // clAlbumContent is the root, not a lookup, so it can never be missing. id is first set at
    // iv_album, and each break comes after an assignment to id.
    missingId: {
      ConstraintLayout clAlbumContent = (ConstraintLayout) rootView;

      id = R.id.iv_album;
      // findChildViewById searches only below rootView, which is why the root-level container is
      // taken from the cast above instead.
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Both casts act on the same root, so a root that is not a ConstraintLayout already fails at
      // the earlier cast, before any child lookup.
      return new ChatLayoutMsgItemAlbumBinding((ConstraintLayout) rootView, clAlbumContent, ivAlbum,
          ivTop, tvAlbum, tvAlbumName, tvCount);
    }
    // For example, if tv_count alone is missing, id is R.id.tv_count and the message ends in
    // ":id/tv_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
