package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendarhome.view.CalendarDayHorizontalScrollView;

/**
 * A view binding class for the layout {@code news_activity_calendar_home.xml}.
 * This class contains references to the views associated with the layout.
 */
public final class NewsActivityCalendarHomeBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind() casts to LinearLayout, so changing the root element type
     * in the XML breaks binding with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /** A reference to the view with the ID {@code cl_scroll} from the layout. */
    @NonNull
    public final ConstraintLayout clScroll;

    /** A reference to the view with the ID {@code fl_actionbar} from the layout. */
    @NonNull
    public final FrameLayout flActionbar;

    /** A reference to the view with the ID {@code iv_calendar} from the layout. */
    @NonNull
    public final AppCompatImageView ivCalendar;

    /** A reference to the view with the ID {@code iv_setting} from the layout. */
    @NonNull
    public final AppCompatImageView ivSetting;

    /** A reference to the view with the ID {@code v_calendar_days} from the layout. */
    @NonNull
    public final CalendarDayHorizontalScrollView vCalendarDays;

    /** A reference to the view with the ID {@code v_line} from the layout. */
    @NonNull
    public final View vLine;

    /** A reference to the view with the ID {@code v_root} from the layout. */
    @NonNull
    public final CoordinatorLayout vRoot;

    /** A reference to the view with the ID {@code vp} from the layout. */
    @NonNull
    public final ViewPager2 vp;

    /**
     * Reached only from bind() once all eight child lookups have succeeded, so no field is ever
     * null.
     */
    private NewsActivityCalendarHomeBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clScroll, @NonNull FrameLayout flActionbar,
            @NonNull AppCompatImageView ivCalendar, @NonNull AppCompatImageView ivSetting,
            @NonNull CalendarDayHorizontalScrollView vCalendarDays, @NonNull View vLine,
            @NonNull CoordinatorLayout vRoot, @NonNull ViewPager2 vp) {
        this.rootView = rootView;
        this.clScroll = clScroll;
        this.flActionbar = flActionbar;
        this.ivCalendar = ivCalendar;
        this.ivSetting = ivSetting;
        this.vCalendarDays = vCalendarDays;
        this.vLine = vLine;
        this.vRoot = vRoot;
        this.vp = vp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsActivityCalendarHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsActivityCalendarHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so the returned view is this layout's root and not
        // the parent. Attaching is then done by addView, which throws if attachToParent is true
        // but parent is null.
        View root = inflater.inflate(R.layout.news_activity_calendar_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming the first required id not found under rootView, checked
     * in the order below. Any later missing ids go unreported.
     */
    @NonNull
    public static NewsActivityCalendarHomeBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.cl_scroll;
            ConstraintLayout clScroll = ViewBindings.findChildViewById(rootView, id);
            if (clScroll == null) {
                break missingId;
            }

            id = R.id.fl_actionbar;
            FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
            if (flActionbar == null) {
                break missingId;
            }

            id = R.id.iv_calendar;
            AppCompatImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
            if (ivCalendar == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.v_calendar_days;
            CalendarDayHorizontalScrollView vCalendarDays = ViewBindings.findChildViewById(rootView, id);
            if (vCalendarDays == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // v_root is a CoordinatorLayout nested inside the layout. It is a child of the
            // LinearLayout returned by getRoot(), not the same view.
            id = R.id.v_root;
            CoordinatorLayout vRoot = ViewBindings.findChildViewById(rootView, id);
            if (vRoot == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            // The cast happens only after every lookup succeeds. A missing child is therefore
            // reported before a root type mismatch would be.
            return new NewsActivityCalendarHomeBinding((LinearLayout) rootView, clScroll, flActionbar,
                    ivCalendar, ivSetting, vCalendarDays, vLine, vRoot, vp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
