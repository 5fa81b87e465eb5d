/*
 * Binds the vip_view_signal_monthly_performance layout into a caller-supplied parent and exposes
 * typed references to its 32 named views: a guideline, two image views, eleven linear layouts and
 * eighteen text views. inflate inflates the layout into the parent and then binds the parent
 * itself, so the parent becomes the binding root. bind checks each id in declaration order and
 * either returns a fully populated binding or throws on the first id it cannot find. All fields
 * are final and set once in the private constructor, so callers get the binding only from inflate
 * or bind.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.ruffian.library.widget.RLinearLayout;

public final class VipViewSignalMonthlyPerformanceBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever view bind was given. After inflate this is the
     * caller's parent, not a view from the layout.
     */
    @NonNull
    private final View rootView;

    /**
     * Guideline is a View subclass, so it is found through the same child lookup as the visible
     * views.
     */
    @NonNull
    public final Guideline centerLine;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final AppCompatImageView ivVs;

    @NonNull
    public final LinearLayout llAvgLoss;

    @NonNull
    public final LinearLayout llAvgProfit;

    @NonNull
    public final LinearLayout llAvgSignalNum;

    @NonNull
    public final LinearLayout llHoldTime;
    /**
     * Typed as RLinearLayout, not LinearLayout, so the view under R.id.llLose must be that class
     * or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final RLinearLayout llLose;
    @NonNull
    public final LinearLayout llPLRatio;
    /**
     * Its field name is derived from the snake_case id ll_selected_time; most other fields match
     * camelCase ids directly.
     */
    @NonNull
    public final LinearLayout llSelectedTime;

    @NonNull
    public final LinearLayout llSignalNum;

    @NonNull
    public final LinearLayout llTotalPL;

    /**
     * Like llLose, the view under R.id.llWin must be an RLinearLayout.
     */
    @NonNull
    public final RLinearLayout llWin;

    @NonNull
    public final LinearLayout llWinRate;

    @NonNull
    public final GoogleTextView tvAvgHoldTime;

    @NonNull
    public final GoogleTextView tvAvgLoss;

    @NonNull
    public final GoogleTextView tvAvgLossTitle;

    @NonNull
    public final GoogleTextView tvAvgProfit;

    @NonNull
    public final GoogleTextView tvAvgProfitTitle;

    @NonNull
    public final GoogleTextView tvAvgSignalNum;

    @NonNull
    public final GoogleTextView tvLoseNum;

    @NonNull
    public final GoogleTextView tvMonthly;

    @NonNull
    public final GoogleTextView tvMonthlyTitle;

    @NonNull
    public final GoogleTextView tvPLRatio;

    @NonNull
    public final GoogleTextView tvSignalNum;

    @NonNull
    public final GoogleTextView tvSignalNumTitle;

    @NonNull
    public final GoogleTextView tvTotalLoss;

    @NonNull
    public final GoogleTextView tvTotalPL;

    @NonNull
    public final GoogleTextView tvTotalPlTitle;

    @NonNull
    public final GoogleTextView tvTotalProfit;

    @NonNull
    public final GoogleTextView tvWinNum;

    @NonNull
    public final GoogleTextView tvWinRate;

    /**
     * Parameters arrive in the same order as the lookups in bind. Many of them share a type, so
     * two swapped arguments would still compile and silently wire the wrong view to a field.
     */
    private VipViewSignalMonthlyPerformanceBinding(@NonNull View rootView, @NonNull Guideline centerLine,
                                                   @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivVs,
                                                   @NonNull LinearLayout llAvgLoss, @NonNull LinearLayout llAvgProfit,
                                                   @NonNull LinearLayout llAvgSignalNum, @NonNull LinearLayout llHoldTime,
                                                   @NonNull RLinearLayout llLose, @NonNull LinearLayout llPLRatio,
                                                   @NonNull LinearLayout llSelectedTime, @NonNull LinearLayout llSignalNum,
                                                   @NonNull LinearLayout llTotalPL, @NonNull RLinearLayout llWin,
                                                   @NonNull LinearLayout llWinRate, @NonNull GoogleTextView tvAvgHoldTime,
                                                   @NonNull GoogleTextView tvAvgLoss, @NonNull GoogleTextView tvAvgLossTitle,
                                                   @NonNull GoogleTextView tvAvgProfit, @NonNull GoogleTextView tvAvgProfitTitle,
                                                   @NonNull GoogleTextView tvAvgSignalNum, @NonNull GoogleTextView tvLoseNum,
                                                   @NonNull GoogleTextView tvMonthly, @NonNull GoogleTextView tvMonthlyTitle,
                                                   @NonNull GoogleTextView tvPLRatio, @NonNull GoogleTextView tvSignalNum,
                                                   @NonNull GoogleTextView tvSignalNumTitle, @NonNull GoogleTextView tvTotalLoss,
                                                   @NonNull GoogleTextView tvTotalPL, @NonNull GoogleTextView tvTotalPlTitle,
                                                   @NonNull GoogleTextView tvTotalProfit, @NonNull GoogleTextView tvWinNum,
                                                   @NonNull GoogleTextView tvWinRate) {
        this.rootView = rootView;
        this.centerLine = centerLine;
        this.ivArrow = ivArrow;
        this.ivVs = ivVs;
        this.llAvgLoss = llAvgLoss;
        this.llAvgProfit = llAvgProfit;
        this.llAvgSignalNum = llAvgSignalNum;
        this.llHoldTime = llHoldTime;
        this.llLose = llLose;
        this.llPLRatio = llPLRatio;
        this.llSelectedTime = llSelectedTime;
        this.llSignalNum = llSignalNum;
        this.llTotalPL = llTotalPL;
        this.llWin = llWin;
        this.llWinRate = llWinRate;
        this.tvAvgHoldTime = tvAvgHoldTime;
        this.tvAvgLoss = tvAvgLoss;
        this.tvAvgLossTitle = tvAvgLossTitle;
        this.tvAvgProfit = tvAvgProfit;
        this.tvAvgProfitTitle = tvAvgProfitTitle;
        this.tvAvgSignalNum = tvAvgSignalNum;
        this.tvLoseNum = tvLoseNum;
        this.tvMonthly = tvMonthly;
        this.tvMonthlyTitle = tvMonthlyTitle;
        this.tvPLRatio = tvPLRatio;
        this.tvSignalNum = tvSignalNum;
        this.tvSignalNumTitle = tvSignalNumTitle;
        this.tvTotalLoss = tvTotalLoss;
        this.tvTotalPL = tvTotalPL;
        this.tvTotalPlTitle = tvTotalPlTitle;
        this.tvTotalProfit = tvTotalProfit;
        this.tvWinNum = tvWinNum;
        this.tvWinRate = tvWinRate;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the view passed to bind. For a binding made by inflate, that is the parent
        // container.
        return rootView;
    }

    @NonNull
    public static VipViewSignalMonthlyPerformanceBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @NonNull ViewGroup parent) {
        // An explicit runtime guard: the annotation alone does not stop a null, and this reports
        // it as "parent" before the inflater is touched.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to the non-null parent, so no
        // separate addView is needed here.
        inflater.inflate(R.layout.vip_view_signal_monthly_performance, parent);
        // The layout's content now lives under parent, so binding parent lets the lookups below
        // find it. They search all of parent's descendants, including any views it already held.
        return bind(parent);
    }

    @NonNull
    public static VipViewSignalMonthlyPerformanceBinding bind(@NonNull View rootView) {

        int id;
        // Each failed lookup breaks out with id still set to the id that failed. For example, if
        // centerLine and iv_arrow resolve but iv_vs does not, the message names iv_vs and none of
        // the later ids are checked.
        missingId:
        {
            // The ids mix camelCase and snake_case, as in iv_arrow against llAvgLoss, so each one
            // must match the layout exactly. Renaming an id in the layout requires the matching
            // change here.
            id = R.id.centerLine;
            Guideline centerLine = ViewBindings.findChildViewById(rootView, id);
            if (centerLine == null) {
                break missingId;
            }

            // Both image views are assigned as AppCompatImageView; the generic lookup result is
            // cast on assignment, so a plain ImageView under this id would throw
            // ClassCastException.
            id = R.id.iv_arrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_vs;
            AppCompatImageView ivVs = ViewBindings.findChildViewById(rootView, id);
            if (ivVs == null) {
                break missingId;
            }

            // The linear-layout lookups run before any text view, so a missing container is
            // reported even if text views are also absent.
            id = R.id.llAvgLoss;
            LinearLayout llAvgLoss = ViewBindings.findChildViewById(rootView, id);
            if (llAvgLoss == null) {
                break missingId;
            }

            id = R.id.llAvgProfit;
            LinearLayout llAvgProfit = ViewBindings.findChildViewById(rootView, id);
            if (llAvgProfit == null) {
                break missingId;
            }

            id = R.id.llAvgSignalNum;
            LinearLayout llAvgSignalNum = ViewBindings.findChildViewById(rootView, id);
            if (llAvgSignalNum == null) {
                break missingId;
            }

            id = R.id.llHoldTime;
            LinearLayout llHoldTime = ViewBindings.findChildViewById(rootView, id);
            if (llHoldTime == null) {
                break missingId;
            }

            // The assignment casts to RLinearLayout, matching the field type declared above.
            id = R.id.llLose;
            RLinearLayout llLose = ViewBindings.findChildViewById(rootView, id);
            if (llLose == null) {
                break missingId;
            }

            id = R.id.llPLRatio;
            LinearLayout llPLRatio = ViewBindings.findChildViewById(rootView, id);
            if (llPLRatio == null) {
                break missingId;
            }

            id = R.id.ll_selected_time;
            LinearLayout llSelectedTime = ViewBindings.findChildViewById(rootView, id);
            if (llSelectedTime == null) {
                break missingId;
            }

            id = R.id.llSignalNum;
            LinearLayout llSignalNum = ViewBindings.findChildViewById(rootView, id);
            if (llSignalNum == null) {
                break missingId;
            }

            id = R.id.llTotalPL;
            LinearLayout llTotalPL = ViewBindings.findChildViewById(rootView, id);
            if (llTotalPL == null) {
                break missingId;
            }

            id = R.id.llWin;
            RLinearLayout llWin = ViewBindings.findChildViewById(rootView, id);
            if (llWin == null) {
                break missingId;
            }

            id = R.id.llWinRate;
            LinearLayout llWinRate = ViewBindings.findChildViewById(rootView, id);
            if (llWinRate == null) {
                break missingId;
            }

            // From here on every lookup is a GoogleTextView. A view of another class under one of
            // these ids throws ClassCastException at its assignment, not the missing-id exception.
            id = R.id.tvAvgHoldTime;
            GoogleTextView tvAvgHoldTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgHoldTime == null) {
                break missingId;
            }

            id = R.id.tvAvgLoss;
            GoogleTextView tvAvgLoss = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgLoss == null) {
                break missingId;
            }

            // The title views are separate ids from their value views, so each title and value
            // pair needs both ids present in the layout.
            id = R.id.tvAvgLossTitle;
            GoogleTextView tvAvgLossTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgLossTitle == null) {
                break missingId;
            }

            id = R.id.tvAvgProfit;
            GoogleTextView tvAvgProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgProfit == null) {
                break missingId;
            }

            id = R.id.tvAvgProfitTitle;
            GoogleTextView tvAvgProfitTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgProfitTitle == null) {
                break missingId;
            }

            id = R.id.tvAvgSignalNum;
            GoogleTextView tvAvgSignalNum = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgSignalNum == null) {
                break missingId;
            }

            id = R.id.tvLoseNum;
            GoogleTextView tvLoseNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLoseNum == null) {
                break missingId;
            }

            id = R.id.tvMonthly;
            GoogleTextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthly == null) {
                break missingId;
            }

            id = R.id.tvMonthlyTitle;
            GoogleTextView tvMonthlyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlyTitle == null) {
                break missingId;
            }

            id = R.id.tvPLRatio;
            GoogleTextView tvPLRatio = ViewBindings.findChildViewById(rootView, id);
            if (tvPLRatio == null) {
                break missingId;
            }

            id = R.id.tvSignalNum;
            GoogleTextView tvSignalNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSignalNum == null) {
                break missingId;
            }

            id = R.id.tvSignalNumTitle;
            GoogleTextView tvSignalNumTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSignalNumTitle == null) {
                break missingId;
            }

            id = R.id.tvTotalLoss;
            GoogleTextView tvTotalLoss = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalLoss == null) {
                break missingId;
            }

            id = R.id.tvTotalPL;
            GoogleTextView tvTotalPL = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPL == null) {
                break missingId;
            }

            // R.id.tvTotalPlTitle differs in case from R.id.tvTotalPL, so they are distinct
            // resource ids and both are required.
            id = R.id.tvTotalPlTitle;
            GoogleTextView tvTotalPlTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPlTitle == null) {
                break missingId;
            }

            id = R.id.tvTotalProfit;
            GoogleTextView tvTotalProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalProfit == null) {
                break missingId;
            }

            id = R.id.tvWinNum;
            GoogleTextView tvWinNum = ViewBindings.findChildViewById(rootView, id);
            if (tvWinNum == null) {
                break missingId;
            }

            // This is the last check; reaching the constructor means all 32 lookups returned
            // non-null.
            id = R.id.tvWinRate;
            GoogleTextView tvWinRate = ViewBindings.findChildViewById(rootView, id);
            if (tvWinRate == null) {
                break missingId;
            }

            // Unlike the other bindings, the root is passed uncast, so any View, such as a parent
            // of any layout type, is accepted as the root.
            return new VipViewSignalMonthlyPerformanceBinding(rootView, centerLine, ivArrow, ivVs,
                    llAvgLoss, llAvgProfit, llAvgSignalNum, llHoldTime, llLose, llPLRatio,
                    llSelectedTime, llSignalNum, llTotalPL, llWin, llWinRate, tvAvgHoldTime, tvAvgLoss, tvAvgLossTitle, tvAvgProfit, tvAvgProfitTitle, tvAvgSignalNum, tvLoseNum, tvMonthly, tvMonthlyTitle, tvPLRatio, tvSignalNum, tvSignalNumTitle, tvTotalLoss, tvTotalPL, tvTotalPlTitle, tvTotalProfit, tvWinNum, tvWinRate);
        }
        // getResourceName turns the failing numeric id into its full resource name, so the
        // exception names the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
