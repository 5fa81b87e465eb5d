/*
 * Binds the news_include_news_list_top layout, which has day and month text views and a background
 * view under a ConstraintLayout root. The vTop field is the root itself. The inflate overloads
 * send the inflated root to bind. Bind checks tv_day, tv_month and v_bg in that order and throws
 * with the first missing id.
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

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsIncludeNewsListTopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GoogleTextView tvDay;

    @NonNull
    public final GoogleTextView tvMonth;

    @NonNull
    public final View vBg;

    /**
     * Same object as rootView; the layout's root carries this id.
     */
    @NonNull
    public final ConstraintLayout vTop;

    /**
     * Only bind calls this, after all three lookups succeed.
     */
    private NewsIncludeNewsListTopBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull GoogleTextView tvDay, @NonNull GoogleTextView tvMonth,
                                          @NonNull View vBg, @NonNull ConstraintLayout vTop) {
        this.rootView = rootView;
        this.tvDay = tvDay;
        this.tvMonth = tvMonth;
        this.vBg = vBg;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsIncludeNewsListTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsIncludeNewsListTopBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; the branch below does the attaching.
        View root = inflater.inflate(R.layout.news_include_news_list_top, parent, false);
        // A null parent with the flag set fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsIncludeNewsListTopBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Checked first, so with both text views missing the message names tv_day.
            id = R.id.tv_day;
            GoogleTextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_month;
            GoogleTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            // Kept as a plain View; bind only checks that it exists.
            id = R.id.v_bg;
            View vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) {
                break missingId;
            }

            // Taken from the root after the lookups, so a missing child is reported before the
            // ConstraintLayout cast is tried.
            ConstraintLayout vTop = (ConstraintLayout) rootView;

            return new NewsIncludeNewsListTopBinding((ConstraintLayout) rootView, tvDay, tvMonth,
                    vBg, vTop);
        }
        // Reached only through a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
