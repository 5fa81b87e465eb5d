/*
 * Binds the stl_avchat_btn_mute_local_audio layout, a LinearLayout with an image and a text view,
 * into final typed fields. inflate builds the tree, optionally attaches it to the given parent and
 * passes it to bind. bind looks up avchat_mute_local_audio_img and then
 * avchat_mute_local_audio_text, and throws a NullPointerException naming the first one missing.
 */
package com.galvenia.lib_avchat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenia.lib_avchat_ui.R;

public final class StlAvchatBtnMuteLocalAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avchatMuteLocalAudioImg;

  @NonNull
  public final TextView avchatMuteLocalAudioText;

  private StlAvchatBtnMuteLocalAudioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avchatMuteLocalAudioImg, @NonNull TextView avchatMuteLocalAudioText) {
    this.rootView = rootView;
    this.avchatMuteLocalAudioImg = avchatMuteLocalAudioImg;
    this.avchatMuteLocalAudioText = avchatMuteLocalAudioText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StlAvchatBtnMuteLocalAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StlAvchatBtnMuteLocalAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; the addView below does the attaching and needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.stl_avchat_btn_mute_local_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root. If the image and the text are both absent,
   * only the image id is reported, because it is checked first.
   */
  @NonNull
  public static StlAvchatBtnMuteLocalAudioBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.avchat_mute_local_audio_img;
      ImageView avchatMuteLocalAudioImg = ViewBindings.findChildViewById(rootView, id);
      if (avchatMuteLocalAudioImg == null) {
        break missingId;
      }

      id = R.id.avchat_mute_local_audio_text;
      TextView avchatMuteLocalAudioText = ViewBindings.findChildViewById(rootView, id);
      if (avchatMuteLocalAudioText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast fails for a root that is not a
      // LinearLayout.
      return new StlAvchatBtnMuteLocalAudioBinding((LinearLayout) rootView, avchatMuteLocalAudioImg,
          avchatMuteLocalAudioText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
