/*
 * Binds the toolbar container, back and share icons, title text and WebView of the
 * vip_activity_ploy_map layout to public final fields. inflate inflates the layout detached, adds
 * it to a parent only when asked, and passes the root to bind. bind looks up all five children and
 * constructs the binding only when every one is present; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipActivityPloyMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final WebView webVipPloyMap;

  /**
   * Called only from bind once all five lookups have succeeded, so no field is ever null.
   */
  private VipActivityPloyMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull MirrorImageView ivBack,
      @NonNull AppCompatImageView ivShare, @NonNull GoogleTextView tvTitle,
      @NonNull WebView webVipPloyMap) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.tvTitle = tvTitle;
    this.webVipPloyMap = webVipPloyMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityPloyMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityPloyMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true, addView below attaches the
    // root and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.vip_activity_ploy_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityPloyMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw, with id naming that view; the ids are
    // tried in field order, so with iv_share and web_vip_ploy_map both absent only iv_share is
    // reported.
    missingId: {
      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_vip_ploy_map;
      WebView webVipPloyMap = ViewBindings.findChildViewById(rootView, id);
      if (webVipPloyMap == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, otherwise
      // ClassCastException is thrown here.
      return new VipActivityPloyMapBinding((ConstraintLayout) rootView, clToolbar, ivBack, ivShare,
          tvTitle, webVipPloyMap);
    }
    // The numeric id is turned into its "package:id/name" resource name so the message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
