/*
 * Binds the calendar detail marker layout: a ConstraintLayout root holding a LinearLayout content
 * area and a GoogleTextView for the time. inflate builds the tree, attaches it on request, and
 * passes it to bind. bind requires both children and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * 日历marker
 */
public final class NewsLayoutCalendarDetailMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container child found by ll_content; the binding exposes it but adds no children to it.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final GoogleTextView tvTime;

  private NewsLayoutCalendarDetailMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContent, @NonNull GoogleTextView tvTime) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutCalendarDetailMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutCalendarDetailMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the call returns the layout's own root rather
    // than the parent. Attachment, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.news_layout_calendar_detail_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutCalendarDetailMarkerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Both lookups succeeded to reach this point. ll_content is checked before tv_time, so a
      // layout missing both reports ll_content.
      return new NewsLayoutCalendarDetailMarkerBinding((ConstraintLayout) rootView, llContent,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
