/*
 * Inflates and binds a ConstraintLayout-rooted layout whose only required child is a RecyclerView,
 * rvLegendLayout. With a single lookup, bind skips the labeled-block pattern: it checks the one id
 * and either throws naming it or returns the binding.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;

public final class VipViewChartBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvLegendLayout;

    /**
     * Private, so instances come only from bind, after the RecyclerView has been found.
     */
    private VipViewChartBottomBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull RecyclerView rvLegendLayout) {
        this.rootView = rootView;
        this.rvLegendLayout = rvLegendLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipViewChartBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipViewChartBottomBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflater from attaching; the manual addView below needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.vip_view_chart_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipViewChartBottomBinding bind(@NonNull View rootView) {
        // With only one required view there is no need to track which lookup failed, so the error
        // is thrown right where the lookup returns null.
        int id = R.id.rv_legend_layout;
        RecyclerView rvLegendLayout = ViewBindings.findChildViewById(rootView, id);
        if (rvLegendLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return new VipViewChartBottomBinding((ConstraintLayout) rootView, rvLegendLayout);
    }
}
