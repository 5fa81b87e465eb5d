/*
 * Gives typed access to the uilib_item_finance_report_table layout: a divider View, a
 * PrioritySlidingRecycleView and a GoogleTextView header under a ConstraintLayout root. The
 * inflate overloads create the view tree and delegate to bind. bind resolves each child by id in
 * order and stops at the first one missing. A returned binding thus has line, rightRv and
 * tvLeftHeader all non-null.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.listdataview.PrioritySlidingRecycleView;

public final class UilibItemFinanceReportTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final PrioritySlidingRecycleView rightRv;

  @NonNull
  public final GoogleTextView tvLeftHeader;

  private UilibItemFinanceReportTableBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull PrioritySlidingRecycleView rightRv, @NonNull GoogleTextView tvLeftHeader) {
    this.rootView = rootView;
    this.line = line;
    this.rightRv = rightRv;
    this.tvLeftHeader = tvLeftHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibItemFinanceReportTableBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibItemFinanceReportTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the table root itself, which bind requires; the
    // parent, if given, only supplies layout params. Asking to attach with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.uilib_item_finance_report_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibItemFinanceReportTableBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // The order is line, right_rv, then tv_left_header, and id is reassigned before each search.
    // If line is present but right_rv is not, the error names right_rv and tv_left_header is never
    // looked up.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.right_rv;
      PrioritySlidingRecycleView rightRv = ViewBindings.findChildViewById(rootView, id);
      if (rightRv == null) {
        break missingId;
      }

      id = R.id.tv_left_header;
      GoogleTextView tvLeftHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftHeader == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new UilibItemFinanceReportTableBinding((ConstraintLayout) rootView, line, rightRv,
          tvLeftHeader);
    }
    // The resource name is looked up only on failure, to build a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
