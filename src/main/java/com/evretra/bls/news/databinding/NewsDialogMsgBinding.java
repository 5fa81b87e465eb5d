/*
 * Binds the news_dialog_msg layout, whose root is a FrameLayout, exposing four required
 * descendants as typed fields. Construction goes from inflate to bind to the private constructor.
 * bind looks up cl_msg_root, iv_voice, tv_content and tv_title in that order and throws a
 * NullPointerException naming the first absent id, so all fields are non-null once built.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsDialogMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clMsgRoot;

  /**
   * Typed as LottieAnimationView, so the layout's iv_voice element must be that class or a
   * subclass, or the assignment from findChildViewById fails with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivVoice;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvTitle;

  private NewsDialogMsgBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clMsgRoot, @NonNull LottieAnimationView ivVoice,
      @NonNull GoogleTextView tvContent, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.clMsgRoot = clMsgRoot;
    this.ivVoice = ivVoice;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDialogMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDialogMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind expects. The later
    // addView call needs parent to be non-null.
    View root = inflater.inflate(R.layout.news_dialog_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDialogMsgBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, every failed check breaks out to the throw below with id still set to
    // the view that was not found. Only full success returns from inside the block.
    missingId: {
      id = R.id.cl_msg_root;
      ConstraintLayout clMsgRoot = ViewBindings.findChildViewById(rootView, id);
      if (clMsgRoot == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      LottieAnimationView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NewsDialogMsgBinding((FrameLayout) rootView, clMsgRoot, ivVoice, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
