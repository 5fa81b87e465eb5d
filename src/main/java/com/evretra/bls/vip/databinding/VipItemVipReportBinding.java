/*
 * Gives typed access to the vip_item_vip_report layout: two ImageView fields, three GoogleTextView
 * fields, a plain View and the ConstraintLayout root, which is also exposed as clContain. inflate
 * inflates the layout and passes its root to bind. bind resolves six child ids in order and builds
 * the binding only when all are present; otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipItemVipReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root itself rather than from a lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContain;

  @NonNull
  public final ImageView ivSurface;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final GoogleTextView tvCategory;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvTime;

  /**
   * Typed as plain View, so the lookup is satisfied by a view of any class that carries the
   * view_line id.
   */
  @NonNull
  public final View viewLine;

  private VipItemVipReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContain, @NonNull ImageView ivSurface, @NonNull ImageView ivTag,
      @NonNull GoogleTextView tvCategory, @NonNull GoogleTextView tvContent,
      @NonNull GoogleTextView tvTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clContain = clContain;
    this.ivSurface = ivSurface;
    this.ivTag = ivTag;
    this.tvCategory = tvCategory;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemVipReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemVipReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then calls addView only when asked, so with attachToParent
    // true the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.vip_item_vip_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemVipReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before the six lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout clContain = (ConstraintLayout) rootView;

      // Each of the six lookups that returns null leaves its own id in id and jumps past the
      // return to the throw.
      id = R.id.iv_surface;
      ImageView ivSurface = ViewBindings.findChildViewById(rootView, id);
      if (ivSurface == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_category;
      GoogleTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root is passed both as rootView and as
      // clContain.
      return new VipItemVipReportBinding((ConstraintLayout) rootView, clContain, ivSurface, ivTag,
          tvCategory, tvContent, tvTime, viewLine);
    }
    // For example, if iv_surface and iv_tag exist but tv_category does not, the message ends in
    // id/tv_category and the later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
