/*
 * Wraps the inflated mine_dialog_bm_unbind_fail layout under an RConstraintLayout root and exposes
 * tv_close, tv_detail, tv_title and v_divider. It follows the same inflate, bind and constructor
 * path as MineDialogBmUnbindBinding but has no tv_unbind field. A layout that also carries
 * tv_unbind would still bind here, and the extra view would simply have no field.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class MineDialogBmUnbindFailBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvClose;

  @NonNull
  public final GoogleTextView tvDetail;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final View vDivider;

  private MineDialogBmUnbindFailBinding(@NonNull RConstraintLayout rootView,
      @NonNull GoogleTextView tvClose, @NonNull GoogleTextView tvDetail,
      @NonNull GoogleTextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogBmUnbindFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogBmUnbindFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives this layout's own root. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.mine_dialog_bm_unbind_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogBmUnbindFailBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The four lookups run in the order tv_close, tv_detail, tv_title, v_divider. The first null
    // breaks out with id still set to that lookup.
    missingId: {
      id = R.id.tv_close;
      GoogleTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      GoogleTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // It is typed as View, so any view type with this id satisfies the lookup.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new MineDialogBmUnbindFailBinding((RConstraintLayout) rootView, tvClose, tvDetail,
          tvTitle, vDivider);
    }
    // Example: if only v_divider is absent, the three text views are found and then discarded, and
    // the exception names v_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
