/*
 * Binds the stl_avchat_view_video layout, whose root ConstraintLayout holds two included
 * sub-layouts: a video controller and a video surface. bind finds each include's root by id and
 * passes it to that include's own binding class, so the result holds nested bindings rather than
 * flat views. A view missing inside an include is reported by the nested bind, not by this class.
 */
package com.galvenia.lib_avchat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenia.lib_avchat_ui.R;

public final class StlAvchatViewVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout stlAvchatVideoChatting;

  @NonNull
  public final StlAvchatVideoControllerBinding videoControllerLayout;

  @NonNull
  public final StlAvchatSurfaceLayoutBinding videoSurfaceLayout;

  private StlAvchatViewVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout stlAvchatVideoChatting,
      @NonNull StlAvchatVideoControllerBinding videoControllerLayout,
      @NonNull StlAvchatSurfaceLayoutBinding videoSurfaceLayout) {
    this.rootView = rootView;
    this.stlAvchatVideoChatting = stlAvchatVideoChatting;
    this.videoControllerLayout = videoControllerLayout;
    this.videoSurfaceLayout = videoSurfaceLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StlAvchatViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StlAvchatViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stl_avchat_view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StlAvchatViewVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing one
    int id;
    missingId: {
      // No lookup is needed for this field because it is the root itself. rootView and
      // stlAvchatVideoChatting always hold the same object.
      ConstraintLayout stlAvchatVideoChatting = (ConstraintLayout) rootView;

      id = R.id.video_controller_layout;
      View videoControllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoControllerLayout == null) {
        break missingId;
      }
      // The controller include is fully bound before the surface is even looked up. So if one of
      // the controller's inner views and the surface are both missing, the exception comes from
      // the nested bind and names the controller's inner id.
      StlAvchatVideoControllerBinding binding_videoControllerLayout = StlAvchatVideoControllerBinding.bind(videoControllerLayout);

      id = R.id.video_surface_layout;
      View videoSurfaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceLayout == null) {
        break missingId;
      }
      // Only reached once the surface's root view exists. Its inner views are then checked by
      // StlAvchatSurfaceLayoutBinding.bind, which may throw on its own.
      StlAvchatSurfaceLayoutBinding binding_videoSurfaceLayout = StlAvchatSurfaceLayoutBinding.bind(videoSurfaceLayout);

      return new StlAvchatViewVideoBinding((ConstraintLayout) rootView, stlAvchatVideoChatting,
          binding_videoControllerLayout, binding_videoSurfaceLayout);
    }
    // Only reached when one of the two include roots is absent. id then names either
    // video_controller_layout or video_surface_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
