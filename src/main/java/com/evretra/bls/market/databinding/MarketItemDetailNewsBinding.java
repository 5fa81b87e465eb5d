/*
 * Binds market_item_detail_news, a ConstraintLayout with three GoogleTextView children whose ids
 * are tv_time, tv_title and tv_website. bind looks them up in that order and gives up at the first
 * one missing. The root is exposed twice, through getRoot and as the public field vRoot. Callers
 * inflate through either overload, or call bind on a view they already hold.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemDetailNewsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GoogleTextView tvTime;

    @NonNull
    public final GoogleTextView tvTitle;

    @NonNull
    public final GoogleTextView tvWebsite;

    /**
     * Same object as rootView; it is public, unlike rootView, so it can be read directly as a
     * field.
     */
    @NonNull
    public final ConstraintLayout vRoot;

    private MarketItemDetailNewsBinding(@NonNull ConstraintLayout rootView,
            @NonNull GoogleTextView tvTime, @NonNull GoogleTextView tvTitle,
            @NonNull GoogleTextView tvWebsite, @NonNull ConstraintLayout vRoot) {
        this.rootView = rootView;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvWebsite = tvWebsite;
        this.vRoot = vRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketItemDetailNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketItemDetailNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent used only for layout parameters; the manual addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.market_item_detail_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketItemDetailNewsBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup jumps past the return to the throw, and id keeps the failed id.
        missingId: {
            id = R.id.tv_time;
            // A child with this id but not a GoogleTextView throws ClassCastException at this
            // assignment rather than yielding null.
            GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_website;
            GoogleTextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
            if (tvWebsite == null) {
                break missingId;
            }

            // No lookup is needed: vRoot is the root itself cast to ConstraintLayout, so a root of
            // another type throws ClassCastException here.
            ConstraintLayout vRoot = (ConstraintLayout) rootView;

            return new MarketItemDetailNewsBinding((ConstraintLayout) rootView, tvTime, tvTitle,
                    tvWebsite, vRoot);
        }
        // Example: if tv_time is found but tv_title is absent, id is R.id.tv_title and the message
        // names that resource. tv_website is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
