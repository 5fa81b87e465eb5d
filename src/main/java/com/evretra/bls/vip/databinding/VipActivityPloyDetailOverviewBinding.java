/*
 * Turns the vip_activity_ploy_detail_overview layout into one object holding typed references to
 * its root and 22 child views. Callers either inflate, which builds the tree from that layout and
 * can add it to a parent, or call bind on a tree they already have; both paths end in bind. bind
 * looks each child up by id in a fixed order and calls the private constructor only once every
 * lookup has returned a view, so an instance never holds a null field. Every reference is final,
 * so an instance stays tied to the one view tree it was bound to.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.widget.VipRadarTipView;
import com.evretra.bls.vip.widget.VipRadarView;

/**
 * 概要
 */
public final class VipActivityPloyDetailOverviewBinding implements ViewBinding {
    /**
     * The inflated layout's top view. bind fills this by casting its argument to ConstraintLayout,
     * so the layout's root element must be one or bind ends in a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public fields from here down are set once by the constructor to the views bind found.
     * Each is part of the same tree as rootView, so holding this object keeps that whole tree
     * reachable.
     */
    @NonNull
    public final ConstraintLayout clRadarDes;

    @NonNull
    public final ConstraintLayout clRiskStar;

    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final AppCompatImageView ivStrategy;

    @NonNull
    public final LinearLayout llLeft;

    @NonNull
    public final LinearLayout llRight;

    @NonNull
    public final VipRadarTipView tipMaxRevoke;

    @NonNull
    public final VipRadarTipView tipRisk;

    @NonNull
    public final VipRadarTipView tipStability;

    @NonNull
    public final VipRadarTipView tipTotalYield;

    @NonNull
    public final VipRadarTipView tipWinRate;

    @NonNull
    public final GoogleTextView tvAnnual;

    @NonNull
    public final GoogleTextView tvMaxRevoke;

    @NonNull
    public final GoogleTextView tvOverviewTitle;

    @NonNull
    public final GoogleTextView tvRisk;

    @NonNull
    public final GoogleTextView tvStability;

    @NonNull
    public final GoogleTextView tvStrategyIntroduction;

    @NonNull
    public final GoogleTextView tvTipTotalYield;

    @NonNull
    public final GoogleTextView tvTradeModel;

    @NonNull
    public final GoogleTextView tvTradeStyle;

    @NonNull
    public final GoogleTextView tvWinRate;

    @NonNull
    public final VipRadarView vStar;

    /**
     * Private, so bind is the only way to build one and its null checks run before any field is
     * assigned. It only stores references and does no lookups of its own.
     */
    private VipActivityPloyDetailOverviewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRadarDes,
            @NonNull ConstraintLayout clRiskStar,
            @NonNull Guideline guideLine,
            @NonNull AppCompatImageView ivStrategy,
            @NonNull LinearLayout llLeft,
            @NonNull LinearLayout llRight,
            @NonNull VipRadarTipView tipMaxRevoke,
            @NonNull VipRadarTipView tipRisk,
            @NonNull VipRadarTipView tipStability,
            @NonNull VipRadarTipView tipTotalYield,
            @NonNull VipRadarTipView tipWinRate,
            @NonNull GoogleTextView tvAnnual,
            @NonNull GoogleTextView tvMaxRevoke,
            @NonNull GoogleTextView tvOverviewTitle,
            @NonNull GoogleTextView tvRisk,
            @NonNull GoogleTextView tvStability,
            @NonNull GoogleTextView tvStrategyIntroduction,
            @NonNull GoogleTextView tvTipTotalYield,
            @NonNull GoogleTextView tvTradeModel,
            @NonNull GoogleTextView tvTradeStyle,
            @NonNull GoogleTextView tvWinRate,
            @NonNull VipRadarView vStar
    ) {
        this.rootView = rootView;
        this.clRadarDes = clRadarDes;
        this.clRiskStar = clRiskStar;
        this.guideLine = guideLine;
        this.ivStrategy = ivStrategy;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.tipMaxRevoke = tipMaxRevoke;
        this.tipRisk = tipRisk;
        this.tipStability = tipStability;
        this.tipTotalYield = tipTotalYield;
        this.tipWinRate = tipWinRate;
        this.tvAnnual = tvAnnual;
        this.tvMaxRevoke = tvMaxRevoke;
        this.tvOverviewTitle = tvOverviewTitle;
        this.tvRisk = tvRisk;
        this.tvStability = tvStability;
        this.tvStrategyIntroduction = tvStrategyIntroduction;
        this.tvTipTotalYield = tvTipTotalYield;
        this.tvTradeModel = tvTradeModel;
        this.tvTradeStyle = tvTradeStyle;
        this.tvWinRate = tvWinRate;
        this.vStar = vStar;
    }

    /**
     * Returns the exact view that was passed to bind, which is the view to add to a container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's own layout attributes have no parent to build layout
     * params from until the caller places the view somewhere.
     */
    @NonNull
    public static VipActivityPloyDetailOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater whatever attachToParent says, so the inflater returns the
     * layout's own root rather than the parent, and bind gets the view it expects. parent is still
     * given so layout params can be built, and it must be non-null when attachToParent is true,
     * since addView is called on it.
     */
    @NonNull
    public static VipActivityPloyDetailOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vip_activity_ploy_detail_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the children in declaration order and returns a binding only when all 22 are present.
     * The first missing id ends the search, so if both tv_risk and v_star were absent the
     * exception would name only tv_risk.
     */
    @NonNull
    public static VipActivityPloyDetailOverviewBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block past the return and lands on the
        // throw below, so reaching the return means no lookup came back null.
        missingId:
        {
            id = R.id.cl_radar_des;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and returns null when rootView is not a ViewGroup; in that case
            // this first lookup fails and the exception names cl_radar_des. A view of another
            // class under the id fails here with a ClassCastException instead.
            ConstraintLayout clRadarDes = ViewBindings.findChildViewById(rootView, id);
            if (clRadarDes == null) {
                break missingId;
            }

            id = R.id.cl_risk_star;
            ConstraintLayout clRiskStar = ViewBindings.findChildViewById(rootView, id);
            if (clRiskStar == null) {
                break missingId;
            }

            // A Guideline is looked up like any other view, so removing it from the layout makes
            // bind fail just as a missing visible view would.
            id = R.id.guide_line;
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.iv_strategy;
            AppCompatImageView ivStrategy = ViewBindings.findChildViewById(rootView, id);
            if (ivStrategy == null) {
                break missingId;
            }

            id = R.id.ll_left;
            LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
            if (llLeft == null) {
                break missingId;
            }

            id = R.id.ll_right;
            LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
            if (llRight == null) {
                break missingId;
            }

            id = R.id.tip_max_revoke;
            VipRadarTipView tipMaxRevoke = ViewBindings.findChildViewById(rootView, id);
            if (tipMaxRevoke == null) {
                break missingId;
            }

            id = R.id.tip_risk;
            VipRadarTipView tipRisk = ViewBindings.findChildViewById(rootView, id);
            if (tipRisk == null) {
                break missingId;
            }

            id = R.id.tip_stability;
            VipRadarTipView tipStability = ViewBindings.findChildViewById(rootView, id);
            if (tipStability == null) {
                break missingId;
            }

            id = R.id.tip_total_yield;
            VipRadarTipView tipTotalYield = ViewBindings.findChildViewById(rootView, id);
            if (tipTotalYield == null) {
                break missingId;
            }

            id = R.id.tip_win_rate;
            VipRadarTipView tipWinRate = ViewBindings.findChildViewById(rootView, id);
            if (tipWinRate == null) {
                break missingId;
            }

            id = R.id.tv_annual;
            GoogleTextView tvAnnual = ViewBindings.findChildViewById(rootView, id);
            if (tvAnnual == null) {
                break missingId;
            }

            id = R.id.tv_max_revoke;
            GoogleTextView tvMaxRevoke = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxRevoke == null) {
                break missingId;
            }

            id = R.id.tv_overview_title;
            GoogleTextView tvOverviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOverviewTitle == null) {
                break missingId;
            }

            id = R.id.tv_risk;
            GoogleTextView tvRisk = ViewBindings.findChildViewById(rootView, id);
            if (tvRisk == null) {
                break missingId;
            }

            id = R.id.tv_stability;
            GoogleTextView tvStability = ViewBindings.findChildViewById(rootView, id);
            if (tvStability == null) {
                break missingId;
            }

            id = R.id.tv_strategy_introduction;
            GoogleTextView tvStrategyIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (tvStrategyIntroduction == null) {
                break missingId;
            }

            id = R.id.tv_tip_total_yield;
            GoogleTextView tvTipTotalYield = ViewBindings.findChildViewById(rootView, id);
            if (tvTipTotalYield == null) {
                break missingId;
            }

            id = R.id.tv_trade_model;
            GoogleTextView tvTradeModel = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeModel == null) {
                break missingId;
            }

            id = R.id.tv_trade_style;
            GoogleTextView tvTradeStyle = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeStyle == null) {
                break missingId;
            }

            id = R.id.tv_win_rate;
            GoogleTextView tvWinRate = ViewBindings.findChildViewById(rootView, id);
            if (tvWinRate == null) {
                break missingId;
            }

            id = R.id.v_star;
            VipRadarView vStar = ViewBindings.findChildViewById(rootView, id);
            if (vStar == null) {
                break missingId;
            }

            // rootView is cast only here, after all lookups. A root that contains every id but is
            // not a ConstraintLayout therefore fails with a ClassCastException, not with the
            // missing-view message.
            return new VipActivityPloyDetailOverviewBinding((ConstraintLayout) rootView, clRadarDes,
                    clRiskStar, guideLine, ivStrategy, llLeft, llRight, tipMaxRevoke, tipRisk,
                    tipStability, tipTotalYield, tipWinRate, tvAnnual, tvMaxRevoke, tvOverviewTitle,
                    tvRisk, tvStability, tvStrategyIntroduction, tvTipTotalYield, tvTradeModel,
                    tvTradeStyle, tvWinRate, vStar);
        }
        // Reached only through a break. id still holds the failed lookup's value, and
        // getResourceName turns it into package:id/entry form, for example ending in
        // id/tv_win_rate when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown unchecked rather than returning null, so callers of bind or inflate never get a
        // partial binding and need no null check.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
