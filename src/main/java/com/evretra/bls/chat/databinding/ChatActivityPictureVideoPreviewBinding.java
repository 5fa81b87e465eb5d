/*
 * Inflates the picture and video preview screen, a FrameLayout holding one ViewPager2. The inflate
 * methods create the tree and pass it to bind, which finds the pager by id and either returns the
 * binding or throws naming the missing id.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.chat.R;

public final class ChatActivityPictureVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 vpData;

  /**
   * Private, so only bind creates instances, after the pager has been found.
   */
  private ChatActivityPictureVideoPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 vpData) {
    this.rootView = rootView;
    this.vpData = vpData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityPictureVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityPictureVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and adds the root to the parent below only on request.
    View root = inflater.inflate(R.layout.chat_activity_picture_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityPictureVideoPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names it in the exception.
    int id;
    missingId: {
      // The layout id vp_data maps to the field name vpData.
      id = R.id.vp_data;
      ViewPager2 vpData = ViewBindings.findChildViewById(rootView, id);
      if (vpData == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout; any other root fails this cast with
      // ClassCastException.
      return new ChatActivityPictureVideoPreviewBinding((FrameLayout) rootView, vpData);
    }
    // With a single lookup, reaching here means vp_data alone was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
