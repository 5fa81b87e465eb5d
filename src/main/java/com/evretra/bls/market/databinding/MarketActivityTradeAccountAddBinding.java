/*
 * Holds typed references to every view of the trade-account-add screen so callers reach each
 * widget without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an inflated view to bind. Both paths end in bind, which looks up each
 * required child by id in a fixed order and passes them all to the private constructor. If any
 * lookup returns null, bind stops at that view and throws with its resource name, so no instance
 * is ever created with a null field. The root view must be a BLStateLayout, because bind casts it
 * to that type and getRoot returns it.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;

/**
 * Implements ViewBinding so code written against that interface can get the root view through
 * getRoot.
 */
public final class MarketActivityTradeAccountAddBinding implements ViewBinding {
    /**
     * The root is kept private and reached only through getRoot, while the child views below are
     * public final fields set once in the constructor.
     */
    @NonNull
    private final BLStateLayout rootView;
    @NonNull
    public final FrameLayout actionbar;
    @NonNull
    public final GoogleEditText etNum;
    @NonNull
    public final GoogleEditText etPassword;
    @NonNull
    public final GoogleEditText etStrategy;
    @NonNull
    public final AppCompatImageView ivPasswordShow;
    @NonNull
    public final AppCompatImageView ivPasswordTip;
    @NonNull
    public final LinearLayout llFind;
    @NonNull
    public final LinearLayout llNumberTitle;
    @NonNull
    public final LinearLayout llPasswordTitle;
    @NonNull
    public final GoogleRTextView rtvSure;
    @NonNull
    public final GoogleTextView tvNumWaring;
    @NonNull
    public final GoogleTextView tvPassword;
    @NonNull
    public final GoogleTextView tvPasswordWaring;
    @NonNull
    public final GoogleTextView tvReadPwd;
    @NonNull
    public final GoogleTextView tvServerName;
    @NonNull
    public final GoogleTextView tvServerTitle;
    @NonNull
    public final GoogleTextView tvStrategyNum;
    @NonNull
    public final GoogleTextView tvStrategyTitle;
    @NonNull
    public final GoogleTextView tvTradePwd;

    /**
     * Private, so bind is the only caller, and it calls this only after every lookup has returned
     * a non-null view; the body just stores each argument in its field.
     */
    private MarketActivityTradeAccountAddBinding(@NonNull BLStateLayout rootView,
            @NonNull FrameLayout actionbar, @NonNull GoogleEditText etNum,
            @NonNull GoogleEditText etPassword, @NonNull GoogleEditText etStrategy,
            @NonNull AppCompatImageView ivPasswordShow, @NonNull AppCompatImageView ivPasswordTip,
            @NonNull LinearLayout llFind, @NonNull LinearLayout llNumberTitle,
            @NonNull LinearLayout llPasswordTitle, @NonNull GoogleRTextView rtvSure,
            @NonNull GoogleTextView tvNumWaring, @NonNull GoogleTextView tvPassword,
            @NonNull GoogleTextView tvPasswordWaring, @NonNull GoogleTextView tvReadPwd,
            @NonNull GoogleTextView tvServerName, @NonNull GoogleTextView tvServerTitle,
            @NonNull GoogleTextView tvStrategyNum, @NonNull GoogleTextView tvStrategyTitle,
            @NonNull GoogleTextView tvTradePwd) {
        this.rootView = rootView;
        this.actionbar = actionbar;
        this.etNum = etNum;
        this.etPassword = etPassword;
        this.etStrategy = etStrategy;
        this.ivPasswordShow = ivPasswordShow;
        this.ivPasswordTip = ivPasswordTip;
        this.llFind = llFind;
        this.llNumberTitle = llNumberTitle;
        this.llPasswordTitle = llPasswordTitle;
        this.rtvSure = rtvSure;
        this.tvNumWaring = tvNumWaring;
        this.tvPassword = tvPassword;
        this.tvPasswordWaring = tvPasswordWaring;
        this.tvReadPwd = tvReadPwd;
        this.tvServerName = tvServerName;
        this.tvServerTitle = tvServerTitle;
        this.tvStrategyNum = tvStrategyNum;
        this.tvStrategyTitle = tvStrategyTitle;
        this.tvTradePwd = tvTradePwd;
    }

    /**
     * Narrows ViewBinding's View return type to BLStateLayout and hands back the same root
     * instance on every call.
     */
    @Override
    @NonNull
    public BLStateLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes cannot be turned into layout params
     * here; whoever later adds the view to a container supplies them.
     */
    @NonNull
    public static MarketActivityTradeAccountAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketActivityTradeAccountAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root rather than
        // the parent; the parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.market_activity_trade_account_add, parent, false);
        // The root is attached by hand after inflation. A caller passing true must also pass a
        // non-null parent, or this call throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of market_activity_trade_account_add or an equal tree, since every
     * id is searched among its descendants. A root of another type is caught only by the cast at
     * the end.
     */
    @NonNull
    public static MarketActivityTradeAccountAddBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each break jumps past the return to the code after the block, with id still holding the
        // lookup that failed. If actionbar and et_num are found but et_password is not, id is
        // R.id.et_password and the error names that view.
        missingId: {
            id = R.id.actionbar;
            // findChildViewById is generic, so the cast to the field's type happens at this
            // assignment; a view with the right id but an unrelated type throws ClassCastException
            // rather than reaching the null check.
            FrameLayout actionbar = ViewBindings.findChildViewById(rootView, id);
            if (actionbar == null) {
                break missingId;
            }

            id = R.id.et_num;
            GoogleEditText etNum = ViewBindings.findChildViewById(rootView, id);
            if (etNum == null) {
                break missingId;
            }

            id = R.id.et_password;
            GoogleEditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_strategy;
            GoogleEditText etStrategy = ViewBindings.findChildViewById(rootView, id);
            if (etStrategy == null) {
                break missingId;
            }

            id = R.id.iv_password_show;
            AppCompatImageView ivPasswordShow = ViewBindings.findChildViewById(rootView, id);
            if (ivPasswordShow == null) {
                break missingId;
            }

            id = R.id.iv_password_tip;
            AppCompatImageView ivPasswordTip = ViewBindings.findChildViewById(rootView, id);
            if (ivPasswordTip == null) {
                break missingId;
            }

            id = R.id.ll_find;
            LinearLayout llFind = ViewBindings.findChildViewById(rootView, id);
            if (llFind == null) {
                break missingId;
            }

            id = R.id.llNumberTitle;
            LinearLayout llNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (llNumberTitle == null) {
                break missingId;
            }

            id = R.id.llPasswordTitle;
            LinearLayout llPasswordTitle = ViewBindings.findChildViewById(rootView, id);
            if (llPasswordTitle == null) {
                break missingId;
            }

            id = R.id.rtv_sure;
            GoogleRTextView rtvSure = ViewBindings.findChildViewById(rootView, id);
            if (rtvSure == null) {
                break missingId;
            }

            id = R.id.tv_num_waring;
            GoogleTextView tvNumWaring = ViewBindings.findChildViewById(rootView, id);
            if (tvNumWaring == null) {
                break missingId;
            }

            id = R.id.tv_password;
            GoogleTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvPassword == null) {
                break missingId;
            }

            id = R.id.tv_password_waring;
            GoogleTextView tvPasswordWaring = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordWaring == null) {
                break missingId;
            }

            id = R.id.tv_read_pwd;
            GoogleTextView tvReadPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvReadPwd == null) {
                break missingId;
            }

            id = R.id.tv_server_name;
            GoogleTextView tvServerName = ViewBindings.findChildViewById(rootView, id);
            if (tvServerName == null) {
                break missingId;
            }

            id = R.id.tv_server_title;
            GoogleTextView tvServerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvServerTitle == null) {
                break missingId;
            }

            id = R.id.tv_strategy_num;
            GoogleTextView tvStrategyNum = ViewBindings.findChildViewById(rootView, id);
            if (tvStrategyNum == null) {
                break missingId;
            }

            id = R.id.tv_strategy_title;
            GoogleTextView tvStrategyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStrategyTitle == null) {
                break missingId;
            }

            id = R.id.tv_trade_pwd;
            GoogleTextView tvTradePwd = ViewBindings.findChildViewById(rootView, id);
            if (tvTradePwd == null) {
                break missingId;
            }

            // Runs only after all nineteen lookups succeed. The cast is applied to the root
            // itself, so a root that is not a BLStateLayout passes every lookup and fails only
            // here.
            return new MarketActivityTradeAccountAddBinding((BLStateLayout) rootView, actionbar,
                    etNum, etPassword, etStrategy, ivPasswordShow, ivPasswordTip, llFind,
                    llNumberTitle, llPasswordTitle, rtvSure, tvNumWaring, tvPassword,
                    tvPasswordWaring, tvReadPwd, tvServerName, tvServerTitle, tvStrategyNum,
                    tvStrategyTitle, tvTradePwd);
        }
        // getResourceName returns the full name in package:type/entry form, which makes the
        // message point at the exact id in the layout. It throws Resources.NotFoundException if
        // the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException; the message is the fixed prefix
        // followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
