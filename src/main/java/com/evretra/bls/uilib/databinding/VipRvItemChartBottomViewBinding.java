/*
 * Inflates and binds a small LinearLayout-rooted item holding an ImageView ivLegend and a
 * GoogleTextView tvLabel. inflate creates the layout and passes it to bind, which checks both ids
 * in order and either returns the binding or throws naming the first missing id.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class VipRvItemChartBottomViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLegend;

    @NonNull
    public final GoogleTextView tvLabel;

    /**
     * Private, so instances come only from bind, with both child views already confirmed to exist.
     */
    private VipRvItemChartBottomViewBinding(@NonNull LinearLayout rootView,
                                            @NonNull ImageView ivLegend, @NonNull GoogleTextView tvLabel) {
        this.rootView = rootView;
        this.ivLegend = ivLegend;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipRvItemChartBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: nothing is attached and no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipRvItemChartBottomViewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to the next step, so a caller passing attachToParent true must
        // also pass a non-null parent.
        View root = inflater.inflate(R.layout.vip_rv_item_chart_bottom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipRvItemChartBottomViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is updated before each lookup so that a break leaves it naming the view that was
            // not found; iv_legend is checked first and wins if both are absent.
            id = R.id.iv_legend;
            ImageView ivLegend = ViewBindings.findChildViewById(rootView, id);
            if (ivLegend == null) {
                break missingId;
            }

            id = R.id.tv_label;
            GoogleTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // ClassCastException is raised here if the root view is not a LinearLayout.
            return new VipRvItemChartBottomViewBinding((LinearLayout) rootView, ivLegend, tvLabel);
        }
        // Only reached via a break; converts id to its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
