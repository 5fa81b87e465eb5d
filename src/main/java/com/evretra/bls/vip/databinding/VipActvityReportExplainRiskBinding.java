/*
 * Binds the vip_actvity_report_explain_risk layout. inflate creates the tree detached, adds it to
 * the parent when asked, and passes the root to bind. bind finds the table, the title and the
 * head-line view by id before it builds the binding, and getRoot returns the ConstraintLayout root
 * that bind received.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.vip.R;

public final class VipActvityReportExplainRiskBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final SlideTableView tableRisk;

  public final GoogleTextView tvTitle;

  public final View vHeadLine;

  private VipActvityReportExplainRiskBinding(ConstraintLayout rootView,
      SlideTableView tableRisk, GoogleTextView tvTitle, View vHeadLine) {
    this.rootView = rootView;
    this.tableRisk = tableRisk;
    this.tvTitle = tvTitle;
    this.vHeadLine = vHeadLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VipActvityReportExplainRiskBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VipActvityReportExplainRiskBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_actvity_report_explain_risk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VipActvityReportExplainRiskBinding bind(View rootView) {
    int id;
    // Lookups run in the order table_risk, tv_title, v_head_line. The first one that returns null
    // breaks out with id still set to it, so only that id is named in the NullPointerException
    // below.
    missingId: {
      id = R.id.table_risk;
      SlideTableView tableRisk = ViewBindings.findChildViewById(rootView, id);
      if (tableRisk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_head_line;
      View vHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (vHeadLine == null) {
        break missingId;
      }

      // The root itself is never looked up but cast, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new VipActvityReportExplainRiskBinding((ConstraintLayout) rootView, tableRisk, tvTitle,
          vHeadLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
