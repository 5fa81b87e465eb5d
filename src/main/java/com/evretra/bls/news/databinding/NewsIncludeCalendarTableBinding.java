/*
 * Binds the news_include_calendar_table layout, a LinearLayout with four text views for the
 * before, date, forecast and now cells. The inflate overloads inflate the layout and pass its root
 * to bind. Bind checks the four cells in a fixed order and builds the holder only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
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
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsIncludeCalendarTableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GoogleTextView tvTableBefore;

    @NonNull
    public final GoogleTextView tvTableDate;

    @NonNull
    public final GoogleTextView tvTableForecast;

    @NonNull
    public final GoogleTextView tvTableNow;

    /**
     * Callers get instances only through bind, which guarantees that all four text views are
     * non-null.
     */
    private NewsIncludeCalendarTableBinding(@NonNull LinearLayout rootView,
                                            @NonNull GoogleTextView tvTableBefore, @NonNull GoogleTextView tvTableDate,
                                            @NonNull GoogleTextView tvTableForecast, @NonNull GoogleTextView tvTableNow) {
        this.rootView = rootView;
        this.tvTableBefore = tvTableBefore;
        this.tvTableDate = tvTableDate;
        this.tvTableForecast = tvTableForecast;
        this.tvTableNow = tvTableNow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsIncludeCalendarTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsIncludeCalendarTableBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params at this point; attaching is a separate step.
        View root = inflater.inflate(R.layout.news_include_calendar_table, parent, false);
        // The flag must be false whenever parent is null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsIncludeCalendarTableBinding bind(@NonNull View rootView) {
        int id;
        // Every break leaves the block with id set to the view that was not found, so one throw
        // after the block serves all four checks.
        missingId:
        {
            // The order of these lookups decides which id is reported: with date and now both
            // missing, the message names tv_table_date, because that check comes before
            // tv_table_now.
            id = R.id.tv_table_before;
            GoogleTextView tvTableBefore = ViewBindings.findChildViewById(rootView, id);
            if (tvTableBefore == null) {
                break missingId;
            }

            id = R.id.tv_table_date;
            GoogleTextView tvTableDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTableDate == null) {
                break missingId;
            }

            id = R.id.tv_table_forecast;
            GoogleTextView tvTableForecast = ViewBindings.findChildViewById(rootView, id);
            if (tvTableForecast == null) {
                break missingId;
            }

            // Last check; passing it means every cell of the table row was found.
            id = R.id.tv_table_now;
            GoogleTextView tvTableNow = ViewBindings.findChildViewById(rootView, id);
            if (tvTableNow == null) {
                break missingId;
            }

            // ClassCastException here if the layout's root is not a LinearLayout.
            return new NewsIncludeCalendarTableBinding((LinearLayout) rootView, tvTableBefore,
                    tvTableDate, tvTableForecast, tvTableNow);
        }
        // Only a break reaches this point, since a full match returns from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
