/*
 * Binds the news_fragment_research_report_home layout, exposing a tab indicator, a ViewPager and
 * the ConstraintLayout root. The inflate overloads turn the layout into a root view and hand it to
 * bind. Bind checks the indicator and the pager by id and throws if either is missing. The vRoot
 * field is the root itself, so getRoot and vRoot return the same view.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evretra.bls.news.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class NewsFragmentResearchReportHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MagicIndicator vIndicator;

    /**
     * Same object as rootView, because the layout's root carries this id; no separate lookup is
     * made for it.
     */
    @NonNull
    public final ConstraintLayout vRoot;

    @NonNull
    public final ViewPager vp;

    private NewsFragmentResearchReportHomeBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull MagicIndicator vIndicator, @NonNull ConstraintLayout vRoot,
                                                  @NonNull ViewPager vp) {
        this.rootView = rootView;
        this.vIndicator = vIndicator;
        this.vRoot = vRoot;
        this.vp = vp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsFragmentResearchReportHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsFragmentResearchReportHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching happens below when requested.
        View root = inflater.inflate(R.layout.news_fragment_research_report_home, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsFragmentResearchReportHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The indicator is checked first, so if both it and the pager are missing, the
            // reported id is v_indicator.
            id = R.id.v_indicator;
            MagicIndicator vIndicator = ViewBindings.findChildViewById(rootView, id);
            if (vIndicator == null) {
                break missingId;
            }

            // Taken directly from the root instead of searched for, so this step cannot fail; a
            // root that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout vRoot = (ConstraintLayout) rootView;

            id = R.id.vp;
            ViewPager vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            return new NewsFragmentResearchReportHomeBinding((ConstraintLayout) rootView, vIndicator,
                    vRoot, vp);
        }
        // Reached only by a break, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
