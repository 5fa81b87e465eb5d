/*
 * Binds the ranking layout. Its linear root holds eleven children: two arrow images, three linear
 * menus, a list, a refresh layout, a sort header, a state layout and two text views. Both inflate
 * overloads end in bind, which finds each child by id in a fixed order and builds the instance
 * only when all eleven exist, so no field of a returned binding is null. The refresh layout is a
 * child found by id, not the root, so it can be reported missing like any other view.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.widget.CommonQuoteListHeaderView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MarketFragmentCryptocurrencyRankingBinding implements ViewBinding {
    /**
     * The root itself; llBourse, llChgMenu and llMenu are other LinearLayouts found below it by
     * id.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * ivArrow and ivArrowChg have the same image type but come from different ids, ivArrow and
     * ivArrowChg.
     */
    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final AppCompatImageView ivArrowChg;

    @NonNull
    public final LinearLayout llBourse;

    @NonNull
    public final LinearLayout llChgMenu;

    @NonNull
    public final LinearLayout llMenu;

    @NonNull
    public final RecyclerView rvList;

    /**
     * A view found below the root by the smartRefresh id, not the root itself.
     */
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final CommonQuoteListHeaderView sortTitleBar;

    @NonNull
    public final BLStateLayout stateLayout;

    @NonNull
    public final GoogleTextView tvBourse;

    @NonNull
    public final GoogleTextView tvChg;

    /**
     * Private; bind is the only caller, and it calls this only after every view was found.
     */
    private MarketFragmentCryptocurrencyRankingBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivArrowChg,
            @NonNull LinearLayout llBourse, @NonNull LinearLayout llChgMenu,
            @NonNull LinearLayout llMenu, @NonNull RecyclerView rvList,
            @NonNull SmartRefreshLayout smartRefresh,
            @NonNull CommonQuoteListHeaderView sortTitleBar, @NonNull BLStateLayout stateLayout,
            @NonNull GoogleTextView tvBourse, @NonNull GoogleTextView tvChg) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivArrowChg = ivArrowChg;
        this.llBourse = llBourse;
        this.llChgMenu = llChgMenu;
        this.llMenu = llMenu;
        this.rvList = rvList;
        this.smartRefresh = smartRefresh;
        this.sortTitleBar = sortTitleBar;
        this.stateLayout = stateLayout;
        this.tvBourse = tvBourse;
        this.tvChg = tvChg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketFragmentCryptocurrencyRankingBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketFragmentCryptocurrencyRankingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout params; the next line
        // attaches the view and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.market_fragment_cryptocurrency_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketFragmentCryptocurrencyRankingBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // Lookups follow this order, so when several views are absent the exception names the
            // earliest one, for example ivArrow before tv_chg.
            id = R.id.ivArrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivArrowChg;
            AppCompatImageView ivArrowChg = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowChg == null) {
                break missingId;
            }

            id = R.id.ll_bourse;
            LinearLayout llBourse = ViewBindings.findChildViewById(rootView, id);
            if (llBourse == null) {
                break missingId;
            }

            id = R.id.ll_chg_menu;
            LinearLayout llChgMenu = ViewBindings.findChildViewById(rootView, id);
            if (llChgMenu == null) {
                break missingId;
            }

            id = R.id.ll_menu;
            LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
            if (llMenu == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            // The id is searched below the root. A view with this id but of a different class
            // throws ClassCastException on assignment instead of breaking out.
            SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.sortTitleBar;
            CommonQuoteListHeaderView sortTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (sortTitleBar == null) {
                break missingId;
            }

            id = R.id.stateLayout;
            BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.tv_bourse;
            GoogleTextView tvBourse = ViewBindings.findChildViewById(rootView, id);
            if (tvBourse == null) {
                break missingId;
            }

            id = R.id.tv_chg;
            GoogleTextView tvChg = ViewBindings.findChildViewById(rootView, id);
            if (tvChg == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the root cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new MarketFragmentCryptocurrencyRankingBinding((LinearLayout) rootView, ivArrow,
                    ivArrowChg, llBourse, llChgMenu, llMenu, rvList, smartRefresh, sortTitleBar,
                    stateLayout, tvBourse, tvChg);
        }
        // id holds the id whose lookup returned null. A layout that lacks only tv_chg passes the
        // first ten checks and reports tv_chg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
