/*
 * Binds the report-explanation layout's toolbar, back image, list and title to typed fields.
 * inflate creates the layout and delegates to bind, which looks up the four ids in order and
 * throws on the first one that is absent. A returned binding therefore holds every view.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.BinderDataListView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipActivityReportExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final BinderDataListView rvContent;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Only bind calls this constructor, after all four lookups have returned non-null views.
   */
  private VipActivityReportExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull MirrorImageView ivBack,
      @NonNull BinderDataListView rvContent, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityReportExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityReportExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the layout params here; attaching is done by addView below and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_activity_report_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityReportExplainBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the throw, with id left on the view that failed; for
    // instance, a missing rv_content stops the search after cl_toolbar and iv_back have succeeded.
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

      id = R.id.rv_content;
      BinderDataListView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws.
      return new VipActivityReportExplainBinding((ConstraintLayout) rootView, clToolbar, ivBack,
          rvContent, tvTitle);
    }
    // The message carries the resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
