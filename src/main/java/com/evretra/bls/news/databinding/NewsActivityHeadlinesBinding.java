/*
 * Binds the news_activity_headlines layout, a CoordinatorLayout tree, to typed fields for its app
 * bar, collapsing toolbar, list, header views and update-time labels. inflate creates the tree and
 * passes it to bind. bind resolves each child by ID in a fixed order and constructs the binding
 * only when every one is present; otherwise it throws with the first missing ID. The main field is
 * the root itself rather than a looked-up child, so two fields share one object.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class NewsActivityHeadlinesBinding implements ViewBinding {
    /**
     * This is the same object as main. getRoot returns it typed as CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final FrameLayout clHead;

    @NonNull
    public final CollapsingToolbarLayout collBar;

    @NonNull
    public final BlsDataListView dataListView;

    @NonNull
    public final Group hGroup;

    @NonNull
    public final GoogleTextView hTitle;

    @NonNull
    public final MirrorImageView ivBack;

    /**
     * Aliases rootView: bind assigns the root here directly, so changes through either field
     * affect the same view.
     */
    @NonNull
    public final CoordinatorLayout main;

    @NonNull
    public final GoogleTextView tvHUpdateTime;

    @NonNull
    public final GoogleTextView tvUpdateTime;

    private NewsActivityHeadlinesBinding(@NonNull CoordinatorLayout rootView,
                                         @NonNull AppBarLayout appbarLayout, @NonNull FrameLayout clHead,
                                         @NonNull CollapsingToolbarLayout collBar,
                                         @NonNull BlsDataListView dataListView, @NonNull Group hGroup,
                                         @NonNull GoogleTextView hTitle, @NonNull MirrorImageView ivBack,
                                         @NonNull CoordinatorLayout main,
                                         @NonNull GoogleTextView tvHUpdateTime,
                                         @NonNull GoogleTextView tvUpdateTime) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.clHead = clHead;
        this.collBar = collBar;
        this.dataListView = dataListView;
        this.hGroup = hGroup;
        this.hTitle = hTitle;
        this.ivBack = ivBack;
        this.main = main;
        this.tvHUpdateTime = tvHUpdateTime;
        this.tvUpdateTime = tvUpdateTime;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsActivityHeadlinesBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching. The caller attaches getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsActivityHeadlinesBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that attaching happens only through addView. The
        // parent still supplies layout params, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.news_activity_headlines, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsActivityHeadlinesBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing ID is reported.
        int id;
        // A null lookup breaks to the code after this block with id set to the view just searched,
        // so the first missing child is the one reported.
        missingId: {
            id = R.id.appbar_layout;
            AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.cl_head;
            FrameLayout clHead = ViewBindings.findChildViewById(rootView, id);
            if (clHead == null) {
                break missingId;
            }

            id = R.id.coll_bar;
            CollapsingToolbarLayout collBar = ViewBindings.findChildViewById(rootView, id);
            if (collBar == null) {
                break missingId;
            }

            id = R.id.data_list_view;
            BlsDataListView dataListView = ViewBindings.findChildViewById(rootView, id);
            if (dataListView == null) {
                break missingId;
            }

            id = R.id.h_group;
            Group hGroup = ViewBindings.findChildViewById(rootView, id);
            if (hGroup == null) {
                break missingId;
            }

            id = R.id.h_title;
            GoogleTextView hTitle = ViewBindings.findChildViewById(rootView, id);
            if (hTitle == null) {
                break missingId;
            }

            id = R.id.iv_back;
            MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // Needs no lookup, because the root view itself is used. id is not updated here, which
            // causes no problem because this step cannot return null. A root of the wrong type
            // throws ClassCastException, not the missing-view error.
            CoordinatorLayout main = (CoordinatorLayout) rootView;

            id = R.id.tv_h_update_time;
            GoogleTextView tvHUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvHUpdateTime == null) {
                break missingId;
            }

            id = R.id.tv_update_time;
            GoogleTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTime == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as main, so both fields point at
            // the same CoordinatorLayout.
            return new NewsActivityHeadlinesBinding((CoordinatorLayout) rootView, appbarLayout,
                    clHead, collBar, dataListView, hGroup, hTitle, ivBack, main, tvHUpdateTime,
                    tvUpdateTime);
        }
        // id is whichever lookup failed first. For example, if only tv_update_time is absent,
        // every earlier lookup passes and the message names tv_update_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
