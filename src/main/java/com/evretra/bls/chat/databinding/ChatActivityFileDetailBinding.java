/*
 * Inflates a detail layout with views for progress, a type icon, size and title text, and resolves
 * its seven required views into public final fields. Both inflate overloads delegate to bind,
 * which checks each id in declaration order. It then either builds the holder through the private
 * constructor or throws with the resource name of the first absent view. The root must be a
 * ConstraintLayout.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.chat.file.view.FileCircularProgressView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class ChatActivityFileDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final SuperTextView stvOpen;

  @NonNull
  public final GoogleTextView tvSize;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final FileCircularProgressView vProgress;

  /**
   * Only stores references that bind has already checked for null; no other code path creates an
   * instance.
   */
  private ChatActivityFileDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull ConstraintLayout clProgress,
      @NonNull AppCompatImageView ivType, @NonNull SuperTextView stvOpen,
      @NonNull GoogleTextView tvSize, @NonNull GoogleTextView tvTitle,
      @NonNull FileCircularProgressView vProgress) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.clProgress = clProgress;
    this.ivType = ivType;
    this.stvOpen = stvOpen;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
    this.vProgress = vProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout params for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; when
    // attaching, the add is done by hand just below, and a null parent then fails on addView.
    View root = inflater.inflate(R.layout.chat_activity_file_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each typed assignment throws ClassCastException if the layout gives that id a different view
   * class, for example if stvOpen is no longer a SuperTextView.
   */
  @NonNull
  public static ChatActivityFileDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups stop at the first miss, so if ivType and vProgress are both absent, only ivType's
    // name is reported.
    missingId: {
      id = R.id.actionBar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.clProgress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.ivType;
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.stvOpen;
      SuperTextView stvOpen = ViewBindings.findChildViewById(rootView, id);
      if (stvOpen == null) {
        break missingId;
      }

      id = R.id.tvSize;
      GoogleTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vProgress;
      FileCircularProgressView vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      // The cast fails if the layout root is not a ConstraintLayout, even when all seven lookups
      // succeeded.
      return new ChatActivityFileDetailBinding((ConstraintLayout) rootView, actionBar, clProgress,
          ivType, stvOpen, tvSize, tvTitle, vProgress);
    }
    // Converts the stored int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
