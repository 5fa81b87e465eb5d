/*
 * Binds the vip_actvity_report_explain_fluctuation layout to typed fields. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up each required child by id in a
 * fixed order and calls the private constructor only once all have been found, so every public
 * field is non-null on a built instance. The first child it cannot find ends binding with a
 * NullPointerException naming that id, and a root or child of an unexpected class fails with a
 * ClassCastException instead.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.widget.VipReportKeyValueDescView;

public final class VipActvityReportExplainFluctuationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Barrier barrier;

  public final ConstraintLayout clRiskVolatility;

  public final VipReportKeyValueDescView kvBeta;

  public final VipReportKeyValueDescView kvCorrelationCoefficient;

  public final VipReportKeyValueDescView kvRPf;

  public final VipReportKeyValueDescView kvTrackingError;

  public final SlideTableView tableRiskVolatility;

  public final GoogleTextView tvRiskVolatility;

  public final GoogleTextView tvTitle;

  private VipActvityReportExplainFluctuationBinding(ConstraintLayout rootView, Barrier barrier,
      ConstraintLayout clRiskVolatility, VipReportKeyValueDescView kvBeta,
      VipReportKeyValueDescView kvCorrelationCoefficient, VipReportKeyValueDescView kvRPf,
      VipReportKeyValueDescView kvTrackingError, SlideTableView tableRiskVolatility,
      GoogleTextView tvRiskVolatility, GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clRiskVolatility = clRiskVolatility;
    this.kvBeta = kvBeta;
    this.kvCorrelationCoefficient = kvCorrelationCoefficient;
    this.kvRPf = kvRPf;
    this.kvTrackingError = kvTrackingError;
    this.tableRiskVolatility = tableRiskVolatility;
    this.tvRiskVolatility = tvRiskVolatility;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_ attributes on the layout's root are not turned into
   * LayoutParams; use the three-argument form when the container is known.
   */
  public static VipActvityReportExplainFluctuationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VipActvityReportExplainFluctuationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and the root is added to parent afterwards only when
    // attachToParent is true, which needs a non-null parent; bind therefore always gets the layout
    // root, not the parent.
    View root = inflater.inflate(R.layout.vip_actvity_report_explain_fluctuation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the children of rootView and their subtrees but not rootView
   * itself, and a view of another class under a matching id throws ClassCastException at its
   * assignment.
   */
  public static VipActvityReportExplainFluctuationBinding bind(View rootView) {
    int id;
    // Success returns from inside this labeled block, so falling out of it through a break is the
    // only way to reach the exception below.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_risk_volatility;
      ConstraintLayout clRiskVolatility = ViewBindings.findChildViewById(rootView, id);
      if (clRiskVolatility == null) {
        break missingId;
      }

      id = R.id.kv_beta;
      VipReportKeyValueDescView kvBeta = ViewBindings.findChildViewById(rootView, id);
      if (kvBeta == null) {
        break missingId;
      }

      id = R.id.kv_correlation_coefficient;
      VipReportKeyValueDescView kvCorrelationCoefficient = ViewBindings.findChildViewById(rootView, id);
      if (kvCorrelationCoefficient == null) {
        break missingId;
      }

      id = R.id.kv_r_pf;
      VipReportKeyValueDescView kvRPf = ViewBindings.findChildViewById(rootView, id);
      if (kvRPf == null) {
        break missingId;
      }

      id = R.id.kv_tracking_error;
      VipReportKeyValueDescView kvTrackingError = ViewBindings.findChildViewById(rootView, id);
      if (kvTrackingError == null) {
        break missingId;
      }

      id = R.id.table_risk_volatility;
      SlideTableView tableRiskVolatility = ViewBindings.findChildViewById(rootView, id);
      if (tableRiskVolatility == null) {
        break missingId;
      }

      id = R.id.tv_risk_volatility;
      GoogleTextView tvRiskVolatility = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskVolatility == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new VipActvityReportExplainFluctuationBinding((ConstraintLayout) rootView, barrier,
          clRiskVolatility, kvBeta, kvCorrelationCoefficient, kvRPf, kvTrackingError,
          tableRiskVolatility, tvRiskVolatility, tvTitle);
    }
    // For example, if kv_beta is absent, the barrier and cl_risk_volatility lookups pass, id is
    // left at R.id.kv_beta, and the full resource name ending in id/kv_beta is put into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
