/*
 * Wraps the stl_avchat_activity_team_receive_item layout, a ConstraintLayout whose one required
 * child is an avatar ImageView. inflate builds the tree and passes it to bind, which either
 * returns the holder or throws a NullPointerException naming avatar_image when that view is
 * absent.
 */
package com.galvenia.lib_avchat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenia.lib_avchat_ui.R;

public final class StlAvchatActivityTeamReceiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  private StlAvchatActivityTeamReceiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StlAvchatActivityTeamReceiveItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StlAvchatActivityTeamReceiveItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated from it; attaching happens in
    // the addView below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stl_avchat_activity_team_receive_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StlAvchatActivityTeamReceiveItemBinding bind(@NonNull View rootView) {
    // If avatar_image is not found, the labeled block is left with id still holding that id, and
    // the exception below reports it by name.
    int id;
    missingId: {
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's ConstraintLayout root.
      return new StlAvchatActivityTeamReceiveItemBinding((ConstraintLayout) rootView, avatarImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
