/*
 * Holds typed references into the stl_avchat_view_team_member layout: four ImageViews, two
 * TextViews and a FrameLayout under a ConstraintLayout root. Callers inflate the layout or pass an
 * existing root to bind, which looks each child up by id and builds an instance only when all
 * seven are present. No child here is wrapped in a nested binding, so each field is the view found
 * under its id.
 */
package com.galvenia.lib_avchat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenia.lib_avchat_ui.R;

public final class StlAvchatViewTeamMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView avchatAudioStatus;

  @NonNull
  public final TextView avchatStateText;

  @NonNull
  public final ImageView ivFuzzyMask;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final TextView nickNameText;

  /**
   * Typed as FrameLayout, so the view under surface_layout must be a FrameLayout or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout surfaceLayout;

  private StlAvchatViewTeamMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull ImageView avchatAudioStatus,
      @NonNull TextView avchatStateText, @NonNull ImageView ivFuzzyMask,
      @NonNull ImageView loadingImage, @NonNull TextView nickNameText,
      @NonNull FrameLayout surfaceLayout) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avchatAudioStatus = avchatAudioStatus;
    this.avchatStateText = avchatStateText;
    this.ivFuzzyMask = ivFuzzyMask;
    this.loadingImage = loadingImage;
    this.nickNameText = nickNameText;
    this.surfaceLayout = surfaceLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StlAvchatViewTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StlAvchatViewTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.stl_avchat_view_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StlAvchatViewTeamMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run avatar, audio status, state text, mask, loading, nickname, surface; id is
    // reassigned before each, so a break leaves it on the one that failed.
    missingId: {
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avchat_audio_status;
      ImageView avchatAudioStatus = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioStatus == null) {
        break missingId;
      }

      id = R.id.avchat_state_text;
      TextView avchatStateText = ViewBindings.findChildViewById(rootView, id);
      if (avchatStateText == null) {
        break missingId;
      }

      id = R.id.iv_fuzzy_mask;
      ImageView ivFuzzyMask = ViewBindings.findChildViewById(rootView, id);
      if (ivFuzzyMask == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.nick_name_text;
      TextView nickNameText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.surface_layout;
      FrameLayout surfaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (surfaceLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a ConstraintLayout, even
      // after all seven children were found.
      return new StlAvchatViewTeamMemberBinding((ConstraintLayout) rootView, avatarImage,
          avchatAudioStatus, avchatStateText, ivFuzzyMask, loadingImage, nickNameText,
          surfaceLayout);
    }
    // Example: with only surface_layout missing, six lookups succeed, id ends as
    // R.id.surface_layout, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
