/*
 * Gives typed access to the views of the news_fragment_news_list layout: a headlines section, a
 * list, a refresh layout and an ad view. It matches the main list layout's holder except that it
 * has no page header. Inflation and binding follow the same pattern. The inflate overloads produce
 * a root view, and bind checks the required children in a fixed order. Bind returns a holder only
 * when every child is found and otherwise throws with the name of the first missing id.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.news.newsmain.view.NewsRecycleView;
import com.evretra.bls.uilib.ad.widget.AdView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class NewsFragmentNewsListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested holder created from the included headlines view, so its own required list has already
     * been checked by the time this object exists.
     */
    @NonNull
    public final NewsHeadlinesBinding headlines;

    @NonNull
    public final NewsRecycleView recycle;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final AdView viewAd;

    /**
     * Only bind calls this, passing views it has already confirmed non-null, which is what the
     * NonNull field contract depends on.
     */
    private NewsFragmentNewsListBinding(@NonNull LinearLayout rootView,
                                        @NonNull NewsHeadlinesBinding headlines, @NonNull NewsRecycleView recycle,
                                        @NonNull SmartRefreshLayout smartRefresh, @NonNull AdView viewAd) {
        this.rootView = rootView;
        this.headlines = headlines;
        this.recycle = recycle;
        this.smartRefresh = smartRefresh;
        this.viewAd = viewAd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsFragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsFragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater compute layout params without attaching;
        // attaching, when requested, is done by the explicit addView.
        View root = inflater.inflate(R.layout.news_fragment_news_list, parent, false);
        // With true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsFragmentNewsListBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block always carries the id of the lookup that just failed, because
        // each id is assigned before its lookup.
        missingId:
        {
            id = R.id.headlines;
            View headlines = ViewBindings.findChildViewById(rootView, id);
            // Only the non-null case continues; a null headlines view skips to the throw below
            // with id equal to R.id.headlines.
            if (headlines != null) {
                NewsHeadlinesBinding binding_headlines = NewsHeadlinesBinding.bind(headlines);
                id = R.id.recycle;
                NewsRecycleView recycle = ViewBindings.findChildViewById(rootView, id);
                if (recycle == null) {
                    break missingId;
                }

                id = R.id.smartRefresh;
                SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
                if (smartRefresh == null) {
                    break missingId;
                }

                // The last of four required lookups; reaching the constructor means headlines,
                // recycle, smartRefresh and view_ad were all found.
                id = R.id.view_ad;
                AdView viewAd = ViewBindings.findChildViewById(rootView, id);
                if (viewAd == null) {
                    break missingId;
                }

                return new NewsFragmentNewsListBinding((LinearLayout) rootView, binding_headlines,
                        recycle, smartRefresh, viewAd);
            }
        }
        // The resource name makes the exception readable, e.g. a missing ad view gives a message
        // ending in the full name for view_ad.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
