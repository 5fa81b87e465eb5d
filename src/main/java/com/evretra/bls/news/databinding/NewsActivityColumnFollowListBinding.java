/*
 * Binds the three required child views of the news_activity_column_follow_list layout to final
 * fields of a holder whose root is a ConstraintLayout. Those views are a FrameLayout, a
 * MagicIndicator and a ViewPager2. inflate builds the view tree and hands its root to bind. bind
 * looks each view up by id in turn and either returns a filled holder or throws naming the first
 * id it could not find.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.news.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class NewsActivityColumnFollowListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flActionbar;

    @NonNull
    public final MagicIndicator vIndicator;

    @NonNull
    public final ViewPager2 viewPageCollectType;

    private NewsActivityColumnFollowListBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flActionbar, @NonNull MagicIndicator vIndicator,
            @NonNull ViewPager2 viewPageCollectType) {
        this.rootView = rootView;
        this.flActionbar = flActionbar;
        this.vIndicator = vIndicator;
        this.viewPageCollectType = viewPageCollectType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsActivityColumnFollowListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsActivityColumnFollowListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned View is this layout's root; parent, when given,
        // only supplies layout params, and attaching happens explicitly below, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.news_activity_column_follow_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsActivityColumnFollowListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Example: if v_indicator is absent, fl_actionbar is found, id becomes R.id.v_indicator,
        // and the break skips the return. The exception message then ends with id/v_indicator, and
        // view_page_collect_type is never looked up.
        missingId: {
            id = R.id.fl_actionbar;
            FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
            if (flActionbar == null) {
                break missingId;
            }

            id = R.id.v_indicator;
            MagicIndicator vIndicator = ViewBindings.findChildViewById(rootView, id);
            if (vIndicator == null) {
                break missingId;
            }

            id = R.id.view_page_collect_type;
            ViewPager2 viewPageCollectType = ViewBindings.findChildViewById(rootView, id);
            if (viewPageCollectType == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed, so a root that is not a
            // ConstraintLayout throws ClassCastException here rather than a missing-view error.
            return new NewsActivityColumnFollowListBinding((ConstraintLayout) rootView,
                    flActionbar, vIndicator, viewPageCollectType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
