/*
 * Binds the market_land_activity_title_big layout: a ConstraintLayout header holding text views
 * with their title and unit labels, five barriers, three groups and a space. Each field is a
 * direct reference to one child, so callers set texts or toggle a group's visibility without
 * searching the tree. Either inflate overload creates the layout and passes its root to bind,
 * which looks up all thirty-three child ids in a fixed order and builds the binding only when
 * every one is found. A missing id ends the lookup and throws a NullPointerException that names
 * it; a root of another type fails the ConstraintLayout cast.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * An instance keeps the views it was built from for its whole life, since every field is final.
 */
public final class MarketLandActivityTitleBigBinding implements ViewBinding {
    /**
     * Header root, returned by getRoot; filled by casting the view passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Barriers are ConstraintLayout helpers that sit at the outer edge of the views they
     * reference; they are looked up like any child, so removing one from the layout makes bind
     * throw.
     */
    @NonNull
    public final Barrier barrierBuySellEnd;

    @NonNull
    public final Barrier barrierHighLowEnd;

    @NonNull
    public final Barrier barrierOpenCloseEnd;

    @NonNull
    public final Barrier barrierTitleBottom;

    @NonNull
    public final Barrier barrierTitleEnd;

    /**
     * A Group applies its visibility to every view it references, so hiding consGroup hides its
     * members together; the member list lives in the layout, not here.
     */
    @NonNull
    public final Group consGroup;

    /**
     * Typed as the androidx.legacy Space, so the layout's space element must be that class or the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final Space space;

    /**
     * Value views such as tvBuy are paired with a separate title view such as tvBuyTitle; the same
     * pairing holds for close, high, low, open, sell and turnover.
     */
    @NonNull
    public final GoogleTextView tvBuy;

    @NonNull
    public final GoogleTextView tvBuyTitle;

    @NonNull
    public final GoogleTextView tvClose;

    @NonNull
    public final GoogleTextView tvCloseTitle;

    @NonNull
    public final GoogleTextView tvHigh;

    @NonNull
    public final GoogleTextView tvHighTitle;

    @NonNull
    public final GoogleTextView tvLow;

    @NonNull
    public final GoogleTextView tvLowTitle;

    @NonNull
    public final GoogleTextView tvOff;

    @NonNull
    public final GoogleTextView tvOffPercent;

    @NonNull
    public final GoogleTextView tvOpen;

    @NonNull
    public final GoogleTextView tvOpenTitle;

    @NonNull
    public final GoogleTextView tvSame;

    @NonNull
    public final GoogleTextView tvSell;

    @NonNull
    public final GoogleTextView tvSellTitle;

    @NonNull
    public final GoogleTextView tvSuspension;

    @NonNull
    public final GoogleTextView tvTime;

    /**
     * The tv_title id name also appears in the volatility item, but lookups here only search this
     * header's children, so the two never clash.
     */
    @NonNull
    public final GoogleTextView tvTitle;

    @NonNull
    public final GoogleTextView tvTurnover;

    @NonNull
    public final GoogleTextView tvTurnoverTitle;

    /**
     * tvTurnoverUnit and tvVolUnit are separate views from the numbers in tvTurnover and tvVol, so
     * a unit text is set on its own view.
     */
    @NonNull
    public final GoogleTextView tvTurnoverUnit;

    @NonNull
    public final GoogleTextView tvVol;

    @NonNull
    public final GoogleTextView tvVolUnit;

    @NonNull
    public final GoogleTextView tvVolumeTitle;

    /**
     * vGroupBuySell and vGroupVol work like consGroup: setting a visibility on either changes all
     * views the layout assigns to it.
     */
    @NonNull
    public final Group vGroupBuySell;

    @NonNull
    public final Group vGroupVol;

    /**
     * Private; only bind calls it, after every argument has passed its null check.
     */
    private MarketLandActivityTitleBigBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierBuySellEnd, @NonNull Barrier barrierHighLowEnd,
            @NonNull Barrier barrierOpenCloseEnd, @NonNull Barrier barrierTitleBottom,
            @NonNull Barrier barrierTitleEnd, @NonNull Group consGroup, @NonNull Space space,
            @NonNull GoogleTextView tvBuy, @NonNull GoogleTextView tvBuyTitle,
            @NonNull GoogleTextView tvClose, @NonNull GoogleTextView tvCloseTitle,
            @NonNull GoogleTextView tvHigh, @NonNull GoogleTextView tvHighTitle,
            @NonNull GoogleTextView tvLow, @NonNull GoogleTextView tvLowTitle,
            @NonNull GoogleTextView tvOff, @NonNull GoogleTextView tvOffPercent,
            @NonNull GoogleTextView tvOpen, @NonNull GoogleTextView tvOpenTitle,
            @NonNull GoogleTextView tvSame, @NonNull GoogleTextView tvSell,
            @NonNull GoogleTextView tvSellTitle, @NonNull GoogleTextView tvSuspension,
            @NonNull GoogleTextView tvTime, @NonNull GoogleTextView tvTitle,
            @NonNull GoogleTextView tvTurnover, @NonNull GoogleTextView tvTurnoverTitle,
            @NonNull GoogleTextView tvTurnoverUnit, @NonNull GoogleTextView tvVol,
            @NonNull GoogleTextView tvVolUnit, @NonNull GoogleTextView tvVolumeTitle,
            @NonNull Group vGroupBuySell, @NonNull Group vGroupVol) {
        this.rootView = rootView;
        this.barrierBuySellEnd = barrierBuySellEnd;
        this.barrierHighLowEnd = barrierHighLowEnd;
        this.barrierOpenCloseEnd = barrierOpenCloseEnd;
        this.barrierTitleBottom = barrierTitleBottom;
        this.barrierTitleEnd = barrierTitleEnd;
        this.consGroup = consGroup;
        this.space = space;
        this.tvBuy = tvBuy;
        this.tvBuyTitle = tvBuyTitle;
        this.tvClose = tvClose;
        this.tvCloseTitle = tvCloseTitle;
        this.tvHigh = tvHigh;
        this.tvHighTitle = tvHighTitle;
        this.tvLow = tvLow;
        this.tvLowTitle = tvLowTitle;
        this.tvOff = tvOff;
        this.tvOffPercent = tvOffPercent;
        this.tvOpen = tvOpen;
        this.tvOpenTitle = tvOpenTitle;
        this.tvSame = tvSame;
        this.tvSell = tvSell;
        this.tvSellTitle = tvSellTitle;
        this.tvSuspension = tvSuspension;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTurnover = tvTurnover;
        this.tvTurnoverTitle = tvTurnoverTitle;
        this.tvTurnoverUnit = tvTurnoverUnit;
        this.tvVol = tvVol;
        this.tvVolUnit = tvVolUnit;
        this.tvVolumeTitle = tvVolumeTitle;
        this.vGroupBuySell = vGroupBuySell;
        this.vGroupVol = vGroupVol;
    }

    /**
     * Returns the same ConstraintLayout on every call; callers add it to a parent themselves when
     * inflate was not asked to attach.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketLandActivityTitleBigBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root is inflated without parent layout params and left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketLandActivityTitleBigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the header root as the inflated result; when a parent is given, its layout
        // params still shape the root before the optional addView below.
        View root = inflater.inflate(R.layout.market_land_activity_title_big, parent, false);
        // A true flag with a null parent would make addView throw, so callers that attach must
        // pass the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind also accepts a header root inflated elsewhere, as long as it is a ConstraintLayout
        // containing all thirty-three ids.
        return bind(root);
    }

    @NonNull
    public static MarketLandActivityTitleBigBinding bind(@NonNull View rootView) {
        // Each missing child view leaves the block with its id for the error message.
        int id;
        // The lookups run in declaration order, barriers first and the two vGroup views last; only
        // the first absent id is reported.
        missingId: {
            // A root that is not a ViewGroup makes findChildViewById return null, so
            // barrier_buy_sell_end is then the id reported.
            id = R.id.barrier_buy_sell_end;
            Barrier barrierBuySellEnd = ViewBindings.findChildViewById(rootView, id);
            if (barrierBuySellEnd == null) {
                break missingId;
            }

            id = R.id.barrier_high_low_end;
            Barrier barrierHighLowEnd = ViewBindings.findChildViewById(rootView, id);
            if (barrierHighLowEnd == null) {
                break missingId;
            }

            id = R.id.barrier_open_close_end;
            Barrier barrierOpenCloseEnd = ViewBindings.findChildViewById(rootView, id);
            if (barrierOpenCloseEnd == null) {
                break missingId;
            }

            id = R.id.barrier_title_bottom;
            Barrier barrierTitleBottom = ViewBindings.findChildViewById(rootView, id);
            if (barrierTitleBottom == null) {
                break missingId;
            }

            id = R.id.barrier_title_end;
            Barrier barrierTitleEnd = ViewBindings.findChildViewById(rootView, id);
            if (barrierTitleEnd == null) {
                break missingId;
            }

            // This id is written consGroup in camel case while its neighbours use underscores; the
            // R.id name must match the layout's id exactly.
            id = R.id.consGroup;
            Group consGroup = ViewBindings.findChildViewById(rootView, id);
            if (consGroup == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            GoogleTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tv_buy_title;
            GoogleTextView tvBuyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyTitle == null) {
                break missingId;
            }

            id = R.id.tv_close;
            GoogleTextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_close_title;
            GoogleTextView tvCloseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCloseTitle == null) {
                break missingId;
            }

            id = R.id.tv_high;
            GoogleTextView tvHigh = ViewBindings.findChildViewById(rootView, id);
            if (tvHigh == null) {
                break missingId;
            }

            id = R.id.tv_high_title;
            GoogleTextView tvHighTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHighTitle == null) {
                break missingId;
            }

            id = R.id.tv_low;
            GoogleTextView tvLow = ViewBindings.findChildViewById(rootView, id);
            if (tvLow == null) {
                break missingId;
            }

            id = R.id.tv_low_title;
            GoogleTextView tvLowTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLowTitle == null) {
                break missingId;
            }

            id = R.id.tv_off;
            GoogleTextView tvOff = ViewBindings.findChildViewById(rootView, id);
            if (tvOff == null) {
                break missingId;
            }

            id = R.id.tv_off_percent;
            GoogleTextView tvOffPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvOffPercent == null) {
                break missingId;
            }

            id = R.id.tv_open;
            GoogleTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tv_open_title;
            GoogleTextView tvOpenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenTitle == null) {
                break missingId;
            }

            id = R.id.tv_same;
            GoogleTextView tvSame = ViewBindings.findChildViewById(rootView, id);
            if (tvSame == null) {
                break missingId;
            }

            id = R.id.tv_sell;
            GoogleTextView tvSell = ViewBindings.findChildViewById(rootView, id);
            if (tvSell == null) {
                break missingId;
            }

            id = R.id.tv_sell_title;
            GoogleTextView tvSellTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSellTitle == null) {
                break missingId;
            }

            id = R.id.tv_suspension;
            GoogleTextView tvSuspension = ViewBindings.findChildViewById(rootView, id);
            if (tvSuspension == null) {
                break missingId;
            }

            id = R.id.tv_time;
            GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_turnover;
            GoogleTextView tvTurnover = ViewBindings.findChildViewById(rootView, id);
            if (tvTurnover == null) {
                break missingId;
            }

            id = R.id.tv_turnover_title;
            GoogleTextView tvTurnoverTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTurnoverTitle == null) {
                break missingId;
            }

            id = R.id.tv_turnover_unit;
            GoogleTextView tvTurnoverUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvTurnoverUnit == null) {
                break missingId;
            }

            id = R.id.tv_vol;
            GoogleTextView tvVol = ViewBindings.findChildViewById(rootView, id);
            if (tvVol == null) {
                break missingId;
            }

            id = R.id.tv_vol_unit;
            GoogleTextView tvVolUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvVolUnit == null) {
                break missingId;
            }

            id = R.id.tv_volume_title;
            GoogleTextView tvVolumeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVolumeTitle == null) {
                break missingId;
            }

            // The two Group lookups come last, so a missing group is only reported once every text
            // view before it was found.
            id = R.id.v_group_buy_sell;
            Group vGroupBuySell = ViewBindings.findChildViewById(rootView, id);
            if (vGroupBuySell == null) {
                break missingId;
            }

            id = R.id.v_group_vol;
            Group vGroupVol = ViewBindings.findChildViewById(rootView, id);
            if (vGroupVol == null) {
                break missingId;
            }

            // Arguments are positional and twenty-four of them share one text view type, so
            // swapping two in this call would still compile but wire a field to the wrong view.
            return new MarketLandActivityTitleBigBinding((ConstraintLayout) rootView,
                    barrierBuySellEnd, barrierHighLowEnd, barrierOpenCloseEnd, barrierTitleBottom,
                    barrierTitleEnd, consGroup, space, tvBuy, tvBuyTitle, tvClose, tvCloseTitle,
                    tvHigh, tvHighTitle, tvLow, tvLowTitle, tvOff, tvOffPercent, tvOpen,
                    tvOpenTitle, tvSame, tvSell, tvSellTitle, tvSuspension, tvTime, tvTitle,
                    tvTurnover, tvTurnoverTitle, tvTurnoverUnit, tvVol, tvVolUnit, tvVolumeTitle,
                    vGroupBuySell, vGroupVol);
        }
        // getResourceName yields the full name of the failed id, for example
        // package:id/tv_suspension if that view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
