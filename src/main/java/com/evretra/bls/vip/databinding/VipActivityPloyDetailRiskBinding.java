/*
 * Binds the vip_activity_ploy_detail_risk layout to its ConstraintLayout root and three children:
 * a TableView and two GoogleTextViews. inflate builds the tree and passes its root to bind. bind
 * finds the three views by id in order and either constructs the binding or throws an exception
 * naming the first id it could not find.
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

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.TableView;
import com.evretra.bls.vip.R;

/**
 * 风控指标
 */
public final class VipActivityPloyDetailRiskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TableView tableRisk;

    @NonNull
    public final GoogleTextView tvGetReport;

    @NonNull
    public final GoogleTextView tvTitleRisk;

    /**
     * Reached only from bind, once all three lookups have succeeded. It stores the references and
     * does nothing else.
     */
    private VipActivityPloyDetailRiskBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TableView tableRisk,
            @NonNull GoogleTextView tvGetReport,
            @NonNull GoogleTextView tvTitleRisk
    ) {
        this.rootView = rootView;
        this.tableRisk = tableRisk;
        this.tvGetReport = tvGetReport;
        this.tvTitleRisk = tvTitleRisk;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipActivityPloyDetailRiskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The inflater itself never attaches, so
     * bind receives the layout root rather than the parent.
     */
    @NonNull
    public static VipActivityPloyDetailRiskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vip_activity_ploy_detail_risk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipActivityPloyDetailRiskBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A break from any of the three checks skips the return and falls through to the throw.
        // For example, a missing tv_get_report gives a message ending in id/tv_get_report, and
        // tv_title_risk is never checked.
        missingId:
        {
            id = R.id.table_risk;
            TableView tableRisk = ViewBindings.findChildViewById(rootView, id);
            if (tableRisk == null) {
                break missingId;
            }

            id = R.id.tv_get_report;
            GoogleTextView tvGetReport = ViewBindings.findChildViewById(rootView, id);
            if (tvGetReport == null) {
                break missingId;
            }

            id = R.id.tv_title_risk;
            GoogleTextView tvTitleRisk = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleRisk == null) {
                break missingId;
            }

            return new VipActivityPloyDetailRiskBinding((ConstraintLayout) rootView, tableRisk,
                    tvGetReport, tvTitleRisk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
