/*
 * Binds the stl_avchat_btn_record layout, a LinearLayout holding an image and a text view, into
 * final typed fields. StlAvchatActivityVideoBinding calls bind on the view it finds under
 * avchat_video_record. bind checks avchat_record_img then avchat_record_text and throws a
 * NullPointerException naming the first missing id.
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

public final class StlAvchatBtnRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avchatRecordImg;

  @NonNull
  public final TextView avchatRecordText;

  private StlAvchatBtnRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avchatRecordImg, @NonNull TextView avchatRecordText) {
    this.rootView = rootView;
    this.avchatRecordImg = avchatRecordImg;
    this.avchatRecordText = avchatRecordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StlAvchatBtnRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StlAvchatBtnRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below attaches the root and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.stl_avchat_btn_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; from the video binding it is the view under
   * avchat_video_record, and a failure here stops that binding before its later ids are checked.
   */
  @NonNull
  public static StlAvchatBtnRecordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.avchat_record_img;
      ImageView avchatRecordImg = ViewBindings.findChildViewById(rootView, id);
      if (avchatRecordImg == null) {
        break missingId;
      }

      id = R.id.avchat_record_text;
      TextView avchatRecordText = ViewBindings.findChildViewById(rootView, id);
      if (avchatRecordText == null) {
        break missingId;
      }

      // Reached only after both children were found.
      return new StlAvchatBtnRecordBinding((LinearLayout) rootView, avchatRecordImg,
          avchatRecordText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
