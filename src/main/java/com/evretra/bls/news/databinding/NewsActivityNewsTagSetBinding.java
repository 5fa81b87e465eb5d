/*
 * Binds the news_activity_news_tag_set layout, rooted in a ConstraintLayout, to typed fields for
 * its app bar, confirm text view, action bar frame, list, title, description and top container.
 * inflate builds the view tree and forwards it to bind. bind looks up the seven children by ID in
 * order and calls the private constructor only once all are found. It throws NullPointerException
 * naming the first absent ID.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class NewsActivityNewsTagSetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final GoogleTextView btSure;

    @NonNull
    public final FrameLayout flActionbar;

    /**
     * The RecyclerView is only located here. Its adapter and layout manager are left for the
     * caller to set.
     */
    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final GoogleTextView tvDes;

    @NonNull
    public final GoogleTextView tvTitle;

    @NonNull
    public final LinearLayout vTop;

    private NewsActivityNewsTagSetBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull AppBarLayout appbarLayout,
                                          @NonNull GoogleTextView btSure,
                                          @NonNull FrameLayout flActionbar,
                                          @NonNull RecyclerView rvContent, @NonNull GoogleTextView tvDes,
                                          @NonNull GoogleTextView tvTitle, @NonNull LinearLayout vTop) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.btSure = btSure;
        this.flActionbar = flActionbar;
        this.rvContent = rvContent;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsActivityNewsTagSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root starts detached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsActivityNewsTagSetBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view (false), and the parent only shapes layout params.
        // addView below attaches it when requested, which needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.news_activity_news_tag_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsActivityNewsTagSetBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing ID is reported.
        int id;
        // Every failed lookup breaks out of this labelled block. Because id is assigned just
        // before each search, the code after the block knows which view was missing.
        missingId: {
            id = R.id.appbar_layout;
            AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.bt_sure;
            GoogleTextView btSure = ViewBindings.findChildViewById(rootView, id);
            if (btSure == null) {
                break missingId;
            }

            id = R.id.fl_actionbar;
            FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
            if (flActionbar == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tv_des;
            GoogleTextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_title;
            GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_top;
            LinearLayout vTop = ViewBindings.findChildViewById(rootView, id);
            if (vTop == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. The root cast happens here, so a
            // non-ConstraintLayout root fails with ClassCastException rather than the missing-ID
            // message.
            return new NewsActivityNewsTagSetBinding((ConstraintLayout) rootView, appbarLayout,
                    btSure, flActionbar, rvContent, tvDes, tvTitle, vTop);
        }
        // Converts the failing ID to its resource name. For example, if only v_top is absent, the
        // first six lookups pass and the message names v_top.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
