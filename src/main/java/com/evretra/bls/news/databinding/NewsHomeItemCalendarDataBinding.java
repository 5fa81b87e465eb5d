/*
 * Binds the news_home_item_calendar_data layout, made of a Lottie animation view, an included
 * calendar section and a plain divider view under a ConstraintLayout root. The inflate overloads
 * produce the root, and bind checks the three children in order. The calendar child is wrapped by
 * NewsItemCalendarDataListBinding.bind, so that layout's own required views are checked along the
 * way. A missing child ends in a NullPointerException naming its id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.news.R;
import com.evretra.bls.uilib.databinding.NewsItemCalendarDataListBinding;

public final class NewsHomeItemCalendarDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView ivVoice;

    /**
     * Nested holder for the included calendar section, created from the v_calendar view during
     * bind.
     */
    @NonNull
    public final NewsItemCalendarDataListBinding vCalendar;

    /**
     * Held as a plain View; bind only requires that it exists.
     */
    @NonNull
    public final View vLine;

    private NewsHomeItemCalendarDataBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull LottieAnimationView ivVoice, @NonNull NewsItemCalendarDataListBinding vCalendar,
                                            @NonNull View vLine) {
        this.rootView = rootView;
        this.ivVoice = ivVoice;
        this.vCalendar = vCalendar;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsHomeItemCalendarDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsHomeItemCalendarDataBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater, so attachment happens only in the branch below.
        View root = inflater.inflate(R.layout.news_home_item_calendar_data, parent, false);
        // A null parent with a true flag fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsHomeItemCalendarDataBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Checked first, so if several children are missing the message names iv_voice.
            id = R.id.iv_voice;
            LottieAnimationView ivVoice = ViewBindings.findChildViewById(rootView, id);
            if (ivVoice == null) {
                break missingId;
            }

            id = R.id.v_calendar;
            View vCalendar = ViewBindings.findChildViewById(rootView, id);
            // Only a found calendar view continues; a null one skips to the throw with id still
            // R.id.v_calendar.
            if (vCalendar != null) {
                // Runs before v_line is looked up; if the included layout is incomplete, that
                // nested bind throws first with its own message.
                NewsItemCalendarDataListBinding binding_vCalendar = NewsItemCalendarDataListBinding.bind(vCalendar);
                id = R.id.v_line;
                View vLine = ViewBindings.findChildViewById(rootView, id);
                if (vLine == null) {
                    break missingId;
                }

                return new NewsHomeItemCalendarDataBinding((ConstraintLayout) rootView, ivVoice,
                        binding_vCalendar, vLine);
            }
        }
        // id holds whichever of iv_voice, v_calendar or v_line failed last, because each is
        // assigned just before its lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
