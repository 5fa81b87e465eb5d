/*
 * Binds the views of the market_activity_trade_true_account_sure layout to final, typed fields.
 * inflate builds the view tree and passes its root to bind. bind looks up action_bar,
 * ll_container, ll_local, tv_content, tv_policy, tv_sure and tv_title in that order, and throws
 * with the resource name of the first one that is absent. When all are present, bind builds the
 * object through the private constructor, and getRoot then exposes the LinearLayout root.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class MarketActivityTradeTrueAccountSureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout actionBar;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llLocal;

    @NonNull
    public final GoogleTextView tvContent;

    @NonNull
    public final GoogleTextView tvPolicy;

    /**
     * Despite its tv prefix, this field is typed SuperTextView, unlike the other tv fields. If the
     * view found under tv_sure is of another class, the assignment in bind fails with
     * ClassCastException rather than the missing-view message.
     */
    @NonNull
    public final SuperTextView tvSure;

    @NonNull
    public final GoogleTextView tvTitle;

    /**
     * The constructor stores references without checks; nullness depends on bind having found
     * every view. Several parameters share a type, so the argument order in bind must match this
     * list.
     */
    private MarketActivityTradeTrueAccountSureBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout actionBar, @NonNull LinearLayout llContainer,
            @NonNull LinearLayout llLocal, @NonNull GoogleTextView tvContent,
            @NonNull GoogleTextView tvPolicy, @NonNull SuperTextView tvSure,
            @NonNull GoogleTextView tvTitle) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.llContainer = llContainer;
        this.llLocal = llLocal;
        this.tvContent = tvContent;
        this.tvPolicy = tvPolicy;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketActivityTradeTrueAccountSureBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to turn the root's layout_ attributes into params during inflation.
     * addView attaches the root afterwards when attachToParent is true, and that case requires a
     * non-null parent.
     */
    @NonNull
    public static MarketActivityTradeTrueAccountSureBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.market_activity_trade_true_account_sure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketActivityTradeTrueAccountSureBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Example: if tv_policy is missing, id is set to tv_policy just before its lookup returns
        // null. The break then skips tv_sure and tv_title, and the message names tv_policy.
        missingId: {
            id = R.id.action_bar;
            FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll_local;
            LinearLayout llLocal = ViewBindings.findChildViewById(rootView, id);
            if (llLocal == null) {
                break missingId;
            }

            id = R.id.tv_content;
            GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_policy;
            GoogleTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPolicy == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            SuperTextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_title;
            GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all lookups succeed. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new MarketActivityTradeTrueAccountSureBinding((LinearLayout) rootView, actionBar,
                    llContainer, llLocal, tvContent, tvPolicy, tvSure, tvTitle);
        }
        // Runs only after a break, so id names the missing view; getResourceName turns it into the
        // full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
