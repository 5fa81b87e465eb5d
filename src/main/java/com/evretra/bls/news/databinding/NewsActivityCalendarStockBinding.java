/*
 * Binds the required child views of the news_activity_calendar_stock layout to final fields of one
 * holder object. The inflate overloads build the view tree and pass its root to bind. bind looks
 * up each view by id in a fixed order and wraps the included empty-state layout in its own binding
 * class. It either returns a fully filled holder or throws naming the first id it could not find.
 * Callers reach the views through the public fields and attach the ConstraintLayout root that
 * getRoot returns.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.databinding.UilibLayoutStateEmptyBinding;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * Holds one final reference per required view of the layout. The constructor is private and bind
 * checks every argument against null first, so every field is non-null once an instance exists.
 */
public final class NewsActivityCalendarStockBinding implements ViewBinding {
    /**
     * Outer ConstraintLayout of the inflated layout, kept private and exposed only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clDateTitle;

    /**
     * Binding of the included empty-state layout rather than a bare view; the views inside that
     * include are reached through this object's own members.
     */
    @NonNull
    public final UilibLayoutStateEmptyBinding clEmpty;

    @NonNull
    public final ConstraintLayout clHead;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final ConstraintLayout clTopDateTitle;

    @NonNull
    public final FragmentContainerView fcvDataImpact;

    @NonNull
    public final MirrorImageView ivBack;

    @NonNull
    public final ImageView ivLine1;

    @NonNull
    public final ImageView ivSelectPeriod;

    @NonNull
    public final MirrorImageView ivShare;

    @NonNull
    public final ImageView ivTopSelectPeriod;

    @NonNull
    public final LinearLayout llTitle1;

    @NonNull
    public final LinearLayout llTitle2;

    @NonNull
    public final LinearLayout llValue1;

    @NonNull
    public final NestedScrollView nsvRoot;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final GoogleTextView tvCurrency;

    @NonNull
    public final GoogleTextView tvName;

    @NonNull
    public final GoogleTextView tvSelectPeriod;

    @NonNull
    public final GoogleTextView tvSplitOverviewTitle;

    @NonNull
    public final GoogleTextView tvSplitRatio;

    @NonNull
    public final GoogleTextView tvSplittingDate;

    @NonNull
    public final GoogleTextView tvTitle;

    @NonNull
    public final GoogleTextView tvTopSelectPeriod;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument; it
     * stores the references and does no lookups of its own.
     */
    private NewsActivityCalendarStockBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDateTitle, @NonNull UilibLayoutStateEmptyBinding clEmpty,
            @NonNull ConstraintLayout clHead, @NonNull ConstraintLayout clTop,
            @NonNull ConstraintLayout clTopDateTitle, @NonNull FragmentContainerView fcvDataImpact,
            @NonNull MirrorImageView ivBack, @NonNull ImageView ivLine1,
            @NonNull ImageView ivSelectPeriod, @NonNull MirrorImageView ivShare,
            @NonNull ImageView ivTopSelectPeriod, @NonNull LinearLayout llTitle1,
            @NonNull LinearLayout llTitle2, @NonNull LinearLayout llValue1,
            @NonNull NestedScrollView nsvRoot, @NonNull RecyclerView rvList,
            @NonNull GoogleTextView tvCurrency, @NonNull GoogleTextView tvName,
            @NonNull GoogleTextView tvSelectPeriod, @NonNull GoogleTextView tvSplitOverviewTitle,
            @NonNull GoogleTextView tvSplitRatio, @NonNull GoogleTextView tvSplittingDate,
            @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvTopSelectPeriod) {
        this.rootView = rootView;
        this.clDateTitle = clDateTitle;
        this.clEmpty = clEmpty;
        this.clHead = clHead;
        this.clTop = clTop;
        this.clTopDateTitle = clTopDateTitle;
        this.fcvDataImpact = fcvDataImpact;
        this.ivBack = ivBack;
        this.ivLine1 = ivLine1;
        this.ivSelectPeriod = ivSelectPeriod;
        this.ivShare = ivShare;
        this.ivTopSelectPeriod = ivTopSelectPeriod;
        this.llTitle1 = llTitle1;
        this.llTitle2 = llTitle2;
        this.llValue1 = llValue1;
        this.nsvRoot = nsvRoot;
        this.rvList = rvList;
        this.tvCurrency = tvCurrency;
        this.tvName = tvName;
        this.tvSelectPeriod = tvSelectPeriod;
        this.tvSplitOverviewTitle = tvSplitOverviewTitle;
        this.tvSplitRatio = tvSplitRatio;
        this.tvSplittingDate = tvSplittingDate;
        this.tvTitle = tvTitle;
        this.tvTopSelectPeriod = tvTopSelectPeriod;
    }

    /**
     * Returns ConstraintLayout instead of View, narrowing the ViewBinding contract so callers need
     * no cast to use layout-specific methods.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater cannot resolve the root's XML layout params against a
     * container, and the root is returned unattached.
     */
    @NonNull
    public static NewsActivityCalendarStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsActivityCalendarStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned view is this layout's root
        // rather than parent; parent, when given, only lets the root's layout params be built for
        // that container type.
        View root = inflater.inflate(R.layout.news_activity_calendar_stock, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException; the one-argument overload passes false and never reaches this
        // branch.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been attached, so a missing view throws while the root is
        // already inside parent.
        return bind(root);
    }

    /**
     * Returns a binding only when every required id is found beneath rootView; nothing is cached,
     * so each call repeats all lookups.
     */
    @NonNull
    public static NewsActivityCalendarStockBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labeled block serves as an early-exit target: a failed lookup breaks out with id
        // still holding the id that failed, and only a complete pass reaches the return inside.
        missingId: {
            id = R.id.cl_date_title;
            // findChildViewById searches the views under rootView, not rootView itself, and
            // returns null when the id is absent; the target type is inferred from the assignment,
            // so a view of another class fails with ClassCastException rather than null.
            ConstraintLayout clDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (clDateTitle == null) {
                break missingId;
            }

            id = R.id.cl_empty;
            // The include is first found as a plain View so a missing cl_empty is reported by name
            // before its binding is created.
            View clEmpty = ViewBindings.findChildViewById(rootView, id);
            if (clEmpty == null) {
                break missingId;
            }
            // Wraps the include's root in UilibLayoutStateEmptyBinding; lookups inside that bind
            // are not covered by this method's id tracking.
            UilibLayoutStateEmptyBinding binding_clEmpty = UilibLayoutStateEmptyBinding.bind(clEmpty);

            // Example: if cl_head is absent, the two lookups above succeed, id becomes
            // R.id.cl_head, and the null check breaks out. Lookups below never run, so only the
            // first missing view in this order is reported even when several are absent.
            id = R.id.cl_head;
            ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
            if (clHead == null) {
                break missingId;
            }

            id = R.id.cl_top;
            ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.cl_top_date_title;
            ConstraintLayout clTopDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTopDateTitle == null) {
                break missingId;
            }

            id = R.id.fcv_data_impact;
            FragmentContainerView fcvDataImpact = ViewBindings.findChildViewById(rootView, id);
            if (fcvDataImpact == null) {
                break missingId;
            }

            id = R.id.iv_back;
            MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_line1;
            ImageView ivLine1 = ViewBindings.findChildViewById(rootView, id);
            if (ivLine1 == null) {
                break missingId;
            }

            id = R.id.iv_select_period;
            ImageView ivSelectPeriod = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectPeriod == null) {
                break missingId;
            }

            id = R.id.iv_share;
            MirrorImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.iv_top_select_period;
            ImageView ivTopSelectPeriod = ViewBindings.findChildViewById(rootView, id);
            if (ivTopSelectPeriod == null) {
                break missingId;
            }

            id = R.id.ll_title1;
            LinearLayout llTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (llTitle1 == null) {
                break missingId;
            }

            id = R.id.ll_title2;
            LinearLayout llTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (llTitle2 == null) {
                break missingId;
            }

            id = R.id.ll_value1;
            LinearLayout llValue1 = ViewBindings.findChildViewById(rootView, id);
            if (llValue1 == null) {
                break missingId;
            }

            id = R.id.nsv_root;
            NestedScrollView nsvRoot = ViewBindings.findChildViewById(rootView, id);
            if (nsvRoot == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            GoogleTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tv_name;
            GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_select_period;
            GoogleTextView tvSelectPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectPeriod == null) {
                break missingId;
            }

            id = R.id.tv_split_overview_title;
            GoogleTextView tvSplitOverviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSplitOverviewTitle == null) {
                break missingId;
            }

            id = R.id.tv_split_ratio;
            GoogleTextView tvSplitRatio = ViewBindings.findChildViewById(rootView, id);
            if (tvSplitRatio == null) {
                break missingId;
            }

            id = R.id.tv_splitting_date;
            GoogleTextView tvSplittingDate = ViewBindings.findChildViewById(rootView, id);
            if (tvSplittingDate == null) {
                break missingId;
            }

            id = R.id.tv_title;
            GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_top_select_period;
            GoogleTextView tvTopSelectPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvTopSelectPeriod == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups, so a root that is not a
            // ConstraintLayout passes every check and then throws ClassCastException.
            return new NewsActivityCalendarStockBinding((ConstraintLayout) rootView, clDateTitle,
                    binding_clEmpty, clHead, clTop, clTopDateTitle, fcvDataImpact, ivBack, ivLine1,
                    ivSelectPeriod, ivShare, ivTopSelectPeriod, llTitle1, llTitle2, llValue1,
                    nsvRoot, rvList, tvCurrency, tvName, tvSelectPeriod, tvSplitOverviewTitle,
                    tvSplitRatio, tvSplittingDate, tvTitle, tvTopSelectPeriod);
        }
        // Reached only through a break. getResourceName turns the saved int id into its
        // package:type/entry form, so a missing rv_list produces a message ending in id/rv_list.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here is caught, so the exception also propagates out of both inflate overloads;
        // callers never receive a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
