/*
 * Binds a screen section made of a title, a RecyclerView for list rows and an included date-range
 * widget, all under a ConstraintLayout root. bind resolves the three ids in order. For the date
 * widget, it passes the found view to that widget's own binding, so this binding nests another
 * binding rather than exposing a raw view.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.databinding.CommonDateRangeWidgetBinding;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipSignalCloseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * A nested binding for the included layout; its child views are reached through this object's
   * fields, not through this class.
   */
  @NonNull
  public final CommonDateRangeWidgetBinding vDate;

  private VipSignalCloseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvData, @NonNull GoogleTextView tvTitle,
      @NonNull CommonDateRangeWidgetBinding vDate) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.tvTitle = tvTitle;
    this.vDate = vDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipSignalCloseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipSignalCloseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the section root; it is added to a non-null parent by
    // hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_signal_close_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipSignalCloseListBinding bind(@NonNull View rootView) {
    int id;
    // The first id that cannot be found ends the block, and the throw below reports it.
    missingId: {
      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_Date;
      // Found as a plain View because only its id is checked here; typed access to its children
      // comes from the nested bind below.
      View vDate = ViewBindings.findChildViewById(rootView, id);
      if (vDate == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and leaves this method unchanged,
      // even though the v_Date lookup itself succeeded.
      CommonDateRangeWidgetBinding binding_vDate = CommonDateRangeWidgetBinding.bind(vDate);

      return new VipSignalCloseListBinding((ConstraintLayout) rootView, rvData, tvTitle,
          binding_vDate);
    }
    // Names the missing id in the message; it holds the last id assigned before the break, e.g.
    // the rv_data id if the list view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
