/*
 * Inflates and binds a LinearLayout-rooted layout holding two GoogleTextView children,
 * tvContentLeft and tvContentRight. Callers use inflate to create the layout or bind on an
 * existing view; bind checks tv_content_left and then tv_content_right and throws naming the first
 * one missing, otherwise returning a binding that holds the root and both texts.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class VipRvItemChartMarkViewLeftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GoogleTextView tvContentLeft;

    @NonNull
    public final GoogleTextView tvContentRight;

    /**
     * Private, so instances come only from bind, which passes views it has already found.
     */
    private VipRvItemChartMarkViewLeftBinding(@NonNull LinearLayout rootView,
                                              @NonNull GoogleTextView tvContentLeft, @NonNull GoogleTextView tvContentRight) {
        this.rootView = rootView;
        this.tvContentLeft = tvContentLeft;
        this.tvContentRight = tvContentRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipRvItemChartMarkViewLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipRvItemChartMarkViewLeftBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; it is attached to in the next step only when
        // attachToParent is true, which then needs parent to be non-null.
        View root = inflater.inflate(R.layout.vip_rv_item_chart_mark_view_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipRvItemChartMarkViewLeftBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each lookup so that after a break it names the missing view; when
            // both are absent the message reports tv_content_left because it is checked first.
            id = R.id.tv_content_left;
            GoogleTextView tvContentLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvContentLeft == null) {
                break missingId;
            }

            id = R.id.tv_content_right;
            GoogleTextView tvContentRight = ViewBindings.findChildViewById(rootView, id);
            if (tvContentRight == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout and throws ClassCastException
            // otherwise.
            return new VipRvItemChartMarkViewLeftBinding((LinearLayout) rootView, tvContentLeft,
                    tvContentRight);
        }
        // Reached only through a break, turning the stored id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
