/*
 * Wraps the news_fragment_main_news_list layout in a typed holder whose public fields give direct
 * access to its headlines section, list, refresh layout, page header and ad view. Callers either
 * inflate the layout through one of the two inflate overloads or pass an already inflated root to
 * bind. Both paths end in bind, which looks up each required child by id and builds the object
 * only when all are present. When a child is missing, bind throws instead. The headlines field is
 * itself a NewsHeadlinesBinding, so bind also depends on that layout's own checks.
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
import com.evretra.bls.uilib.widget.CommonPageHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class NewsFragmentMainNewsListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Built by NewsHeadlinesBinding.bind on the included view, so the inner list is reached as
     * headlines.recycleView rather than by a separate lookup here.
     */
    @NonNull
    public final NewsHeadlinesBinding headlines;

    @NonNull
    public final NewsRecycleView recycle;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final CommonPageHeader toolbar;

    @NonNull
    public final AdView viewAd;

    /**
     * Private, so instances come only from bind, after each required view has been found; the
     * public fields are therefore never null.
     */
    private NewsFragmentMainNewsListBinding(@NonNull LinearLayout rootView,
                                            @NonNull NewsHeadlinesBinding headlines, @NonNull NewsRecycleView recycle,
                                            @NonNull SmartRefreshLayout smartRefresh, @NonNull CommonPageHeader toolbar,
                                            @NonNull AdView viewAd) {
        this.rootView = rootView;
        this.headlines = headlines;
        this.recycle = recycle;
        this.smartRefresh = smartRefresh;
        this.toolbar = toolbar;
        this.viewAd = viewAd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsFragmentMainNewsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsFragmentMainNewsListBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false for attaching, but it still gets the parent, so the
        // root's layout params from XML are resolved against that parent before the manual addView
        // below.
        View root = inflater.inflate(R.layout.news_fragment_main_news_list, parent, false);
        // A true flag needs a non-null parent or addView fails; the one-argument overload passes
        // null with false, so it never reaches this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsFragmentMainNewsListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a break leaves id naming the view that was not
        // found, and the code after the block reports exactly that id.
        missingId:
        {
            id = R.id.headlines;
            View headlines = ViewBindings.findChildViewById(rootView, id);
            // The headlines test is written the other way round: if it is null, control runs off
            // the end of the block with id still R.id.headlines and reaches the same throw.
            if (headlines != null) {
                // The nested bind runs before the remaining lookups and throws its own exception
                // if the included layout lacks its list.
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

                id = R.id.toolbar;
                CommonPageHeader toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar == null) {
                    break missingId;
                }

                id = R.id.view_ad;
                AdView viewAd = ViewBindings.findChildViewById(rootView, id);
                if (viewAd == null) {
                    break missingId;
                }

                // The cast needs the layout's root to be a LinearLayout; a different root type
                // fails here with a ClassCastException.
                return new NewsFragmentMainNewsListBinding((LinearLayout) rootView, binding_headlines,
                        recycle, smartRefresh, toolbar, viewAd);
            }
        }
        // For example, if only smartRefresh is absent, id still holds R.id.smartRefresh, and the
        // message ends with its full resource name in package:id/smartRefresh form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
