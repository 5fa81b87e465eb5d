/*
 * Inflates and binds a ConstraintLayout-rooted title layout holding an AppCompatImageView, five
 * GoogleTextView texts and a LinearLayout named vTitleType. Callers reach it through inflate,
 * which creates the layout and forwards it to bind, or by calling bind on a tree they already
 * hold. bind checks the seven ids one by one in a fixed order; if all are found it returns a
 * binding holding them with the root, and if any lookup returns null it breaks out and throws with
 * the resource name of that id, so only the first missing view is reported.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class VipViewTableChartTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivTitleType;

    @NonNull
    public final GoogleTextView tvLeftSign;

    @NonNull
    public final GoogleTextView tvRightSign;

    @NonNull
    public final GoogleTextView tvTableChartMore;

    @NonNull
    public final GoogleTextView tvTableChartTitle;

    @NonNull
    public final GoogleTextView tvTitleType;

    @NonNull
    public final LinearLayout vTitleType;

    /**
     * Private, so instances come only from bind and every field is a view that bind found and
     * checked for null.
     */
    private VipViewTableChartTitleBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull AppCompatImageView ivTitleType, @NonNull GoogleTextView tvLeftSign,
                                          @NonNull GoogleTextView tvRightSign, @NonNull GoogleTextView tvTableChartMore,
                                          @NonNull GoogleTextView tvTableChartTitle, @NonNull GoogleTextView tvTitleType,
                                          @NonNull LinearLayout vTitleType) {
        this.rootView = rootView;
        this.ivTitleType = ivTitleType;
        this.tvLeftSign = tvLeftSign;
        this.tvRightSign = tvRightSign;
        this.tvTableChartMore = tvTableChartMore;
        this.tvTableChartTitle = tvTableChartTitle;
        this.tvTitleType = tvTitleType;
        this.vTitleType = vTitleType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipViewTableChartTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the root is attached nowhere and gets no parent-supplied layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipViewTableChartTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params; attaching happens below
        // when attachToParent is true, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.vip_view_table_chart_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipViewTableChartTitleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is reassigned before each lookup so that after a break it names the failed one;
            // for example, with tv_left_sign and v_title_type both absent, the error names
            // tv_left_sign because its check comes earlier.
            id = R.id.iv_title_type;
            AppCompatImageView ivTitleType = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleType == null) {
                break missingId;
            }

            id = R.id.tv_left_sign;
            GoogleTextView tvLeftSign = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftSign == null) {
                break missingId;
            }

            id = R.id.tv_right_sign;
            GoogleTextView tvRightSign = ViewBindings.findChildViewById(rootView, id);
            if (tvRightSign == null) {
                break missingId;
            }

            id = R.id.tv_table_chart_more;
            GoogleTextView tvTableChartMore = ViewBindings.findChildViewById(rootView, id);
            if (tvTableChartMore == null) {
                break missingId;
            }

            id = R.id.tv_table_chart_title;
            GoogleTextView tvTableChartTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTableChartTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_type;
            GoogleTextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleType == null) {
                break missingId;
            }

            // Looked up as a LinearLayout even though its name starts with v, so the view with
            // this id must be a LinearLayout for the binding to hold it as declared.
            id = R.id.v_title_type;
            LinearLayout vTitleType = ViewBindings.findChildViewById(rootView, id);
            if (vTitleType == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
            return new VipViewTableChartTitleBinding((ConstraintLayout) rootView, ivTitleType,
                    tvLeftSign, tvRightSign, tvTableChartMore, tvTableChartTitle, tvTitleType, vTitleType);
        }
        // Reached only through a break, with id still holding the id of the lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
