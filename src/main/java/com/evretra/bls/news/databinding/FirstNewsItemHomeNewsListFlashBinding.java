/*
 * Wraps one inflated flash-news list item and gives typed references to its children. inflate
 * builds the layout and passes it to bind. bind looks the children up in a fixed order and throws
 * a NullPointerException naming the first one absent, so a returned binding has every field set.
 * The interpretation block is exposed as its own binding, and the root layout doubles as the
 * clContain container.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class FirstNewsItemHomeNewsListFlashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContain;

  /**
   * Built by NewsIncludeInterpretationBinding.bind on the child found under
   * cl_news_interpretation, so the block's own children are resolved along with this item's.
   */
  @NonNull
  public final NewsIncludeInterpretationBinding clNewsInterpretation;

  @NonNull
  public final FrameLayout flFlashImageInvisibleContainer;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView rvFlashImage;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTitle;

  private FirstNewsItemHomeNewsListFlashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContain,
      @NonNull NewsIncludeInterpretationBinding clNewsInterpretation,
      @NonNull FrameLayout flFlashImageInvisibleContainer, @NonNull ImageView ivShare,
      @NonNull RecyclerView rvFlashImage, @NonNull GoogleTextView tvTime,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.clContain = clContain;
    this.clNewsInterpretation = clNewsInterpretation;
    this.flFlashImageInvisibleContainer = flFlashImageInvisibleContainer;
    this.ivShare = ivShare;
    this.rvFlashImage = rvFlashImage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstNewsItemHomeNewsListFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstNewsItemHomeNewsListFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, which bind
    // needs. addView below attaches it by hand and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.first_news_item_home_news_list_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstNewsItemHomeNewsListFlashBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id" so a missing child can be reported by name.
    int id;
    missingId: {
      // No lookup is done here, because the root itself is the container; this cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout clContain = (ConstraintLayout) rootView;

      id = R.id.cl_news_interpretation;
      View clNewsInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (clNewsInterpretation == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves from here, before the later lookups run.
      NewsIncludeInterpretationBinding binding_clNewsInterpretation = NewsIncludeInterpretationBinding.bind(clNewsInterpretation);

      id = R.id.fl_flash_image_invisible_container;
      FrameLayout flFlashImageInvisibleContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFlashImageInvisibleContainer == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rv_flash_image;
      RecyclerView rvFlashImage = ViewBindings.findChildViewById(rootView, id);
      if (rvFlashImage == null) {
        break missingId;
      }

      // If tv_time is absent, id still holds R.id.tv_time when the block is left, so the message
      // names tv_time and tv_title is never looked up.
      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root object fills both the private rootView and the public clContain field.
      return new FirstNewsItemHomeNewsListFlashBinding((ConstraintLayout) rootView, clContain,
          binding_clNewsInterpretation, flFlashImageInvisibleContainer, ivShare, rvFlashImage,
          tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
