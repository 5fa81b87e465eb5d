/*
 * Binds the inflated news_activity_flash_list layout so callers reach its six required children
 * through final fields instead of repeated lookups. Either inflate overload creates the view tree
 * and hands it to bind, and bind can also be called directly on a tree inflated elsewhere. bind
 * finds every child by ID and builds the instance through the private constructor. If any child is
 * absent it throws, so no binding is ever created with a null field.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.ad.widget.AdView;
import com.evretra.bls.uilib.widget.CommonPageHeader;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class NewsActivityFlashListBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flActionbar;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final BLStateLayout stateLayout;

    @NonNull
    public final CommonPageHeader toolbar;

    @NonNull
    public final AdView viewAd;

    @NonNull
    public final ViewPager2 viewpager2;

    private NewsActivityFlashListBinding(@NonNull LinearLayout rootView,
                                         @NonNull FrameLayout flActionbar, @NonNull MagicIndicator indicator,
                                         @NonNull BLStateLayout stateLayout, @NonNull CommonPageHeader toolbar,
                                         @NonNull AdView viewAd, @NonNull ViewPager2 viewpager2) {
        this.rootView = rootView;
        this.flActionbar = flActionbar;
        this.indicator = indicator;
        this.stateLayout = stateLayout;
        this.toolbar = toolbar;
        this.viewAd = viewAd;
        this.viewpager2 = viewpager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsActivityFlashListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root gets no layout params from a container
        // and stays detached until the caller places getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsActivityFlashListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent is passed only so the inflater can build
        // matching layout params, and the explicit addView below does the attaching. A true
        // attachToParent therefore needs a non-null parent, or addView is called on null.
        View root = inflater.inflate(R.layout.news_activity_flash_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsActivityFlashListBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing ID is reported.
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the ID just
        // searched, so the code after the block reports exactly that view. Reaching the return
        // means all six were found.
        missingId: {
            id = R.id.fl_actionbar;
            FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
            if (flActionbar == null) {
                break missingId;
            }

            id = R.id.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.stateLayout;
            BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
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

            id = R.id.viewpager2;
            ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewpager2 == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup. A root of another type throws
            // ClassCastException instead of the missing-view error.
            return new NewsActivityFlashListBinding((LinearLayout) rootView, flActionbar, indicator,
                    stateLayout, toolbar, viewAd, viewpager2);
        }
        // Reached only through a break. getResourceName turns the integer ID into its resource
        // name, so the message names the missing view instead of showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
