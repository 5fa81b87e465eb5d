/*
 * Binds the views of the market_item_trade_account_list layout to typed, non-null fields, so
 * callers can reach the account row's texts, images, tag view and connect labels without their own
 * lookups. Either inflate overload creates the layout and hands its root to bind, which also
 * accepts a root inflated elsewhere. bind looks up every child id in a fixed order and builds the
 * object only when all thirteen are found; otherwise it throws a NullPointerException naming the
 * first missing id. The fields are final and public, so one binding instance stays tied to one
 * inflated view tree.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.niu.view.NiuAccountTagsView;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.galvenia.common.ui.STLRoundImageView;

/**
 * 账户
 */
public final class MarketItemTradeAccountListBinding implements ViewBinding {
    /**
     * Outermost view of the row, returned by getRoot; bind fills it by casting the view it is
     * given to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GoogleTextView equityText;

    @NonNull
    public final AppCompatImageView ivBg;

    @NonNull
    public final AppCompatImageView ivBgCup;

    @NonNull
    public final AppCompatImageView ivMore;

    @NonNull
    public final STLRoundImageView ivServer;

    @NonNull
    public final LinearLayout llNumber;

    @NonNull
    public final GoogleTextView profitText;

    @NonNull
    public final NiuAccountTagsView tagsView;

    /**
     * tvConnect and tvConnecting are separate views, and bind needs both ids to be present in the
     * layout, whichever one a caller shows.
     */
    @NonNull
    public final SuperTextView tvConnect;

    @NonNull
    public final SuperTextView tvConnecting;

    @NonNull
    public final GoogleRTextView tvContest;

    @NonNull
    public final GoogleTextView tvName;

    @NonNull
    public final View vLine;

    /**
     * Private, so bind is the only path that creates an instance, and that path passes only views
     * it has already checked for null.
     */
    private MarketItemTradeAccountListBinding(@NonNull ConstraintLayout rootView,
            @NonNull GoogleTextView equityText, @NonNull AppCompatImageView ivBg,
            @NonNull AppCompatImageView ivBgCup, @NonNull AppCompatImageView ivMore,
            @NonNull STLRoundImageView ivServer, @NonNull LinearLayout llNumber,
            @NonNull GoogleTextView profitText, @NonNull NiuAccountTagsView tagsView,
            @NonNull SuperTextView tvConnect, @NonNull SuperTextView tvConnecting,
            @NonNull GoogleRTextView tvContest, @NonNull GoogleTextView tvName, @NonNull View vLine) {
        this.rootView = rootView;
        this.equityText = equityText;
        this.ivBg = ivBg;
        this.ivBgCup = ivBgCup;
        this.ivMore = ivMore;
        this.ivServer = ivServer;
        this.llNumber = llNumber;
        this.profitText = profitText;
        this.tagsView = tagsView;
        this.tvConnect = tvConnect;
        this.tvConnecting = tvConnecting;
        this.tvContest = tvContest;
        this.tvName = tvName;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketItemTradeAccountListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root gets no layout params from a parent and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketItemTradeAccountListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but false lets the inflater build layout params from the
        // parent while keeping root as the returned view; inflating with true would return the
        // parent instead of the row root.
        View root = inflater.inflate(R.layout.market_item_trade_account_list, parent, false);
        // attachToParent true requires a non-null parent, since addView is then called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketItemTradeAccountListBinding bind(@NonNull View rootView) {
        // Each missing child view leaves the block with its id for the error message.
        int id;
        // Lookups run in the order below; the first null ends the block, so only one missing id is
        // ever reported even if several are absent.
        missingId: {
            // A root that is not a ViewGroup makes findChildViewById return null, so equity_text
            // is reported as missing before the cast below is ever reached.
            id = R.id.equity_text;
            GoogleTextView equityText = ViewBindings.findChildViewById(rootView, id);
            if (equityText == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_bg_cup;
            AppCompatImageView ivBgCup = ViewBindings.findChildViewById(rootView, id);
            if (ivBgCup == null) {
                break missingId;
            }

            id = R.id.iv_more;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_server;
            STLRoundImageView ivServer = ViewBindings.findChildViewById(rootView, id);
            if (ivServer == null) {
                break missingId;
            }

            id = R.id.ll_number;
            LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
            if (llNumber == null) {
                break missingId;
            }

            id = R.id.profit_text;
            GoogleTextView profitText = ViewBindings.findChildViewById(rootView, id);
            if (profitText == null) {
                break missingId;
            }

            id = R.id.tags_view;
            NiuAccountTagsView tagsView = ViewBindings.findChildViewById(rootView, id);
            if (tagsView == null) {
                break missingId;
            }

            id = R.id.tv_connect;
            SuperTextView tvConnect = ViewBindings.findChildViewById(rootView, id);
            if (tvConnect == null) {
                break missingId;
            }

            id = R.id.tv_connecting;
            SuperTextView tvConnecting = ViewBindings.findChildViewById(rootView, id);
            if (tvConnecting == null) {
                break missingId;
            }

            id = R.id.tv_contest;
            GoogleRTextView tvContest = ViewBindings.findChildViewById(rootView, id);
            if (tvContest == null) {
                break missingId;
            }

            id = R.id.tv_name;
            GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed; the cast throws ClassCastException
            // if the given root is not a ConstraintLayout.
            return new MarketItemTradeAccountListBinding((ConstraintLayout) rootView, equityText,
                    ivBg, ivBgCup, ivMore, ivServer, llNumber, profitText, tagsView, tvConnect,
                    tvConnecting, tvContest, tvName, vLine);
        }
        // getResourceName gives the full name, for example package:id/tv_name when the tv_name
        // lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
