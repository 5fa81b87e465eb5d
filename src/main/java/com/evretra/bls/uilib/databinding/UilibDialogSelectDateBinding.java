/*
 * Binds the uilib_dialog_select_date layout to typed fields: a ConstraintLayout root holding two
 * Wheel3DView wheels, two ImageViews, a LinearLayout and two text views, one of them a
 * GoogleTextView. inflate builds the tree and forwards its root to bind. bind resolves the seven
 * children by id in declaration order and passes them to the private constructor. A missing id, or
 * a root that is not a ConstraintLayout, makes bind fail, so callers get either every field filled
 * or an exception.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.wheel.view.Wheel3DView;

public final class UilibDialogSelectDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final Wheel3DView monthWheelView;

  @NonNull
  public final GoogleTextView tvComplete;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Wheel3DView yearWheelView;

  private UilibDialogSelectDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivLine, @NonNull LinearLayout llContain,
      @NonNull Wheel3DView monthWheelView, @NonNull GoogleTextView tvComplete,
      @NonNull TextView tvTitle, @NonNull Wheel3DView yearWheelView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLine = ivLine;
    this.llContain = llContain;
    this.monthWheelView = monthWheelView;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
    this.yearWheelView = yearWheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibDialogSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibDialogSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the call returns the inflated root itself. Attaching, when
    // asked, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.uilib_dialog_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibDialogSelectDateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // Each lookup first stores its id, so on a break id names the one that failed. With iv_close
    // through month_wheel_view present but tv_complete absent, id is R.id.tv_complete, and
    // tv_title and year_wheel_view are never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ll_contain;
      LinearLayout llContain = ViewBindings.findChildViewById(rootView, id);
      if (llContain == null) {
        break missingId;
      }

      id = R.id.month_wheel_view;
      Wheel3DView monthWheelView = ViewBindings.findChildViewById(rootView, id);
      if (monthWheelView == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      GoogleTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.year_wheel_view;
      Wheel3DView yearWheelView = ViewBindings.findChildViewById(rootView, id);
      if (yearWheelView == null) {
        break missingId;
      }

      // The cast is reached only after all seven children were found, and it throws
      // ClassCastException if the root is some other view type.
      return new UilibDialogSelectDateBinding((ConstraintLayout) rootView, ivClose, ivLine,
          llContain, monthWheelView, tvComplete, tvTitle, yearWheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
