/*
 * Binds the vip_activity_ploy_detail_recent layout by collecting its ConstraintLayout root and 17
 * child views into final fields, so other code can reach them without its own lookups. Both
 * inflate overloads build the tree and pass its root to bind. bind resolves the children by id one
 * after another and stops with an exception at the first absent one; otherwise it hands them all
 * to the private constructor. Nothing here reads or changes what the views show, because instances
 * only carry references.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.signal.history.view.SignalStockAnalystBarView;
import com.evretra.bls.vip.signal.main_signal.view.LockBlurryView;

/**
 * 最近历史
 */
public final class VipActivityPloyDetailRecentBinding implements ViewBinding {
    /**
     * The same object bind received, narrowed to ConstraintLayout. getRoot hands it back
     * unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentGroup;

    @NonNull
    public final GoogleTextView endPrice;

    @NonNull
    public final GoogleTextView endPriceText;

    @NonNull
    public final LockBlurryView lockGroup;

    @NonNull
    public final AppCompatTextView noData;

    @NonNull
    public final GoogleTextView ployRecentHistory;

    @NonNull
    public final GoogleTextView returnRate;

    @NonNull
    public final GoogleTextView returnRateText;

    @NonNull
    public final ConstraintLayout signalChart;

    @NonNull
    public final SignalStockAnalystBarView signalChartView;

    @NonNull
    public final GoogleTextView stockSymbol;

    /**
     * Declared as plain View, so a view of any class under R.id.titleUnderLine satisfies the
     * lookup. Every other field needs its id to resolve to the named class or a subclass.
     */
    @NonNull
    public final View titleUnderLine;

    @NonNull
    public final GoogleTextView tradeDirection;

    @NonNull
    public final GoogleTextView tradeState;

    @NonNull
    public final GoogleTextView tvAddPloy;

    @NonNull
    public final GoogleTextView tvTitle;

    @NonNull
    public final GoogleTextView updateTime;

    /**
     * Only bind calls this, after checking that each argument is non-null. The parameter order
     * must match the argument order at the return in bind: many parameters share the
     * GoogleTextView type, so a swap would still compile and silently mix up fields.
     */
    private VipActivityPloyDetailRecentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentGroup,
            @NonNull GoogleTextView endPrice,
            @NonNull GoogleTextView endPriceText,
            @NonNull LockBlurryView lockGroup,
            @NonNull AppCompatTextView noData,
            @NonNull GoogleTextView ployRecentHistory,
            @NonNull GoogleTextView returnRate,
            @NonNull GoogleTextView returnRateText,
            @NonNull ConstraintLayout signalChart,
            @NonNull SignalStockAnalystBarView signalChartView,
            @NonNull GoogleTextView stockSymbol,
            @NonNull View titleUnderLine,
            @NonNull GoogleTextView tradeDirection,
            @NonNull GoogleTextView tradeState,
            @NonNull GoogleTextView tvAddPloy,
            @NonNull GoogleTextView tvTitle,
            @NonNull GoogleTextView updateTime
    ) {
        this.rootView = rootView;
        this.contentGroup = contentGroup;
        this.endPrice = endPrice;
        this.endPriceText = endPriceText;
        this.lockGroup = lockGroup;
        this.noData = noData;
        this.ployRecentHistory = ployRecentHistory;
        this.returnRate = returnRate;
        this.returnRateText = returnRateText;
        this.signalChart = signalChart;
        this.signalChartView = signalChartView;
        this.stockSymbol = stockSymbol;
        this.titleUnderLine = titleUnderLine;
        this.tradeDirection = tradeDirection;
        this.tradeState = tradeState;
        this.tvAddPloy = tvAddPloy;
        this.tvTitle = tvTitle;
        this.updateTime = updateTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipActivityPloyDetailRecentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so the returned view is the layout root that bind expects. If
     * attachToParent is true and parent is null, addView throws before bind runs.
     */
    @NonNull
    public static VipActivityPloyDetailRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vip_activity_ploy_detail_recent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only ids are checked, not field names. The layout must carry ids such as R.id.contentGroup
     * and R.id.ploy_recent_history exactly as written below, even though the two use different
     * naming styles.
     */
    @NonNull
    public static VipActivityPloyDetailRecentBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId:
        {
            // If rootView is not a ViewGroup, findChildViewById finds nothing, so this first
            // lookup fails and the exception names contentGroup.
            id = R.id.contentGroup;
            ConstraintLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            id = R.id.endPrice;
            GoogleTextView endPrice = ViewBindings.findChildViewById(rootView, id);
            if (endPrice == null) {
                break missingId;
            }

            id = R.id.endPriceText;
            GoogleTextView endPriceText = ViewBindings.findChildViewById(rootView, id);
            if (endPriceText == null) {
                break missingId;
            }

            // The generic lookup returns whatever view has this id. If that view is not a
            // LockBlurryView or a subclass, the mismatch shows up as a ClassCastException on this
            // assignment.
            id = R.id.lockGroup;
            LockBlurryView lockGroup = ViewBindings.findChildViewById(rootView, id);
            if (lockGroup == null) {
                break missingId;
            }

            id = R.id.noData;
            AppCompatTextView noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }

            id = R.id.ploy_recent_history;
            GoogleTextView ployRecentHistory = ViewBindings.findChildViewById(rootView, id);
            if (ployRecentHistory == null) {
                break missingId;
            }

            id = R.id.returnRate;
            GoogleTextView returnRate = ViewBindings.findChildViewById(rootView, id);
            if (returnRate == null) {
                break missingId;
            }

            id = R.id.returnRateText;
            GoogleTextView returnRateText = ViewBindings.findChildViewById(rootView, id);
            if (returnRateText == null) {
                break missingId;
            }

            id = R.id.signalChart;
            ConstraintLayout signalChart = ViewBindings.findChildViewById(rootView, id);
            if (signalChart == null) {
                break missingId;
            }

            id = R.id.signalChartView;
            SignalStockAnalystBarView signalChartView = ViewBindings.findChildViewById(rootView, id);
            if (signalChartView == null) {
                break missingId;
            }

            id = R.id.stockSymbol;
            GoogleTextView stockSymbol = ViewBindings.findChildViewById(rootView, id);
            if (stockSymbol == null) {
                break missingId;
            }

            id = R.id.titleUnderLine;
            View titleUnderLine = ViewBindings.findChildViewById(rootView, id);
            if (titleUnderLine == null) {
                break missingId;
            }

            id = R.id.tradeDirection;
            GoogleTextView tradeDirection = ViewBindings.findChildViewById(rootView, id);
            if (tradeDirection == null) {
                break missingId;
            }

            id = R.id.tradeState;
            GoogleTextView tradeState = ViewBindings.findChildViewById(rootView, id);
            if (tradeState == null) {
                break missingId;
            }

            id = R.id.tv_add_ploy;
            GoogleTextView tvAddPloy = ViewBindings.findChildViewById(rootView, id);
            if (tvAddPloy == null) {
                break missingId;
            }

            id = R.id.tv_title;
            GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.updateTime;
            GoogleTextView updateTime = ViewBindings.findChildViewById(rootView, id);
            if (updateTime == null) {
                break missingId;
            }

            // The argument order mirrors the constructor's parameter list. rootView is cast here,
            // only after every child has been found.
            return new VipActivityPloyDetailRecentBinding((ConstraintLayout) rootView, contentGroup,
                    endPrice, endPriceText, lockGroup, noData, ployRecentHistory, returnRate,
                    returnRateText, signalChart, signalChartView, stockSymbol, titleUnderLine,
                    tradeDirection, tradeState, tvAddPloy, tvTitle, updateTime);
        }
        // Only a break reaches this line, with id set to the lookup that failed. For example, if
        // only the last view is absent, id is R.id.updateTime and the message ends in
        // id/updateTime.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown unchecked, so bind never returns a binding with missing views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
