/*
 * Binds the summary item layout to typed fields: inflate builds the view tree from
 * R.layout.view_data_summary_item and passes the root to bind. bind looks up three children by id
 * and builds the binding only when all are found. A missing child ends binding with an exception
 * naming the first absent id, so a partly filled binding is never returned.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;

public final class ViewDataSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View viewLine;

  /**
   * Private; only bind calls it, and only after every lookup has succeeded, so no field is ever
   * null.
   */
  private ViewDataSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDataSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDataSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params, while false leaves attaching to the next step;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_data_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataSummaryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id set to the lookup that failed; reaching the return means all three
    // children were found.
    missingId: {
      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewDataSummaryItemBinding((ConstraintLayout) rootView, tvLeft, tvRight, viewLine);
    }
    // For example, if only tvRight is absent, tvLeft passes, id becomes R.id.tvRight, and that
    // id's full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
