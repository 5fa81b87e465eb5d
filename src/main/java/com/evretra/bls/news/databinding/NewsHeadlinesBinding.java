/*
 * Binds the news_headlines layout, whose root is a PullToRefreshLayout holding one RecyclerView.
 * Besides the usual inflate path, the two news list bindings call bind on their included headlines
 * view. A missing list therefore makes their bind fail here before their own lookups continue.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.news.homenewslist.headlines.PullToRefreshLayout;

public final class NewsHeadlinesBinding implements ViewBinding {
    @NonNull
    private final PullToRefreshLayout rootView;

    @NonNull
    public final RecyclerView recycleView;

    /**
     * Only bind constructs this, after confirming recycleView exists.
     */
    private NewsHeadlinesBinding(@NonNull PullToRefreshLayout rootView,
                                 @NonNull RecyclerView recycleView) {
        this.rootView = rootView;
        this.recycleView = recycleView;
    }

    @Override
    @NonNull
    public PullToRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsHeadlinesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsHeadlinesBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params; attaching is handled separately.
        View root = inflater.inflate(R.layout.news_headlines, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsHeadlinesBinding bind(@NonNull View rootView) {
        // The one required child; its id is kept in a variable so the error below can name it.
        int id = R.id.recycle_view;
        RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
        if (recycleView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The included root must be a PullToRefreshLayout; another root type throws
        // ClassCastException even when the list was found.
        return new NewsHeadlinesBinding((PullToRefreshLayout) rootView, recycleView);
    }
}
