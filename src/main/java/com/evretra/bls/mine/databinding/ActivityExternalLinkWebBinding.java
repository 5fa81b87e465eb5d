/*
 * Binds the activity_external_link_web layout, whose LinearLayout root holds the actionbar and
 * webViewParent frames, an ivLeft image, a tvTitle text view and a progress bar. The inflate
 * methods inflate without attaching, add the view to parent only on request, and then call bind.
 * bind finds the five required children by id in a fixed order and builds the binding from them.
 * If any child is absent, it throws an exception naming the first missing id.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ActivityExternalLinkWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionbar;

  @NonNull
  public final MirrorImageView ivLeft;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final FrameLayout webViewParent;

  private ActivityExternalLinkWebBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionbar, @NonNull MirrorImageView ivLeft,
      @NonNull ProgressBar pbProgress, @NonNull GoogleTextView tvTitle,
      @NonNull FrameLayout webViewParent) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.ivLeft = ivLeft;
    this.pbProgress = pbProgress;
    this.tvTitle = tvTitle;
    this.webViewParent = webViewParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExternalLinkWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExternalLinkWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the layout's own size attributes resolve against
    // parent, before the optional addView below.
    View root = inflater.inflate(R.layout.activity_external_link_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExternalLinkWebBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported if a lookup fails.
    int id;
    // Lookups run in field order, so when several ids are absent the message reports only the
    // first. For example, if both actionbar and iv_left are missing, only actionbar is named.
    missingId: {
      id = R.id.actionbar;
      FrameLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.iv_left;
      MirrorImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view_parent;
      FrameLayout webViewParent = ViewBindings.findChildViewById(rootView, id);
      if (webViewParent == null) {
        break missingId;
      }

      // The root is cast without a check, so a view whose top level is not a LinearLayout fails
      // here with ClassCastException rather than the missing-view exception.
      return new ActivityExternalLinkWebBinding((LinearLayout) rootView, actionbar, ivLeft,
          pbProgress, tvTitle, webViewParent);
    }
    // At this point id holds the last id assigned before the break, which is the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
