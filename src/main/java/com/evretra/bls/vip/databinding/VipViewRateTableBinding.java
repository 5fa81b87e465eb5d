/*
 * Binds the vip_view_rate_table layout, whose root is a LinearLayout, and exposes typed references
 * to its three text views. Both inflate overloads end in bind, which resolves each required child
 * by id in a fixed order and either builds the binding or throws, naming the first id it could not
 * find.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipViewRateTableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is not a separate child: bind fills it with the root itself cast to LinearLayout, so
     * clContain and getRoot() return the same object.
     */
    @NonNull
    public final LinearLayout clContain;

    @NonNull
    public final GoogleTextView tvContent;

    @NonNull
    public final GoogleTextView tvContent1;

    @NonNull
    public final GoogleTextView tvName;

    private VipViewRateTableBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clContain,
                                    @NonNull GoogleTextView tvContent, @NonNull GoogleTextView tvContent1,
                                    @NonNull GoogleTextView tvName) {
        this.rootView = rootView;
        this.clContain = clContain;
        this.tvContent = tvContent;
        this.tvContent1 = tvContent1;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipViewRateTableBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout parameters from, and
        // the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipViewRateTableBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply layout
        // parameters. The addView below does the attaching, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.vip_view_rate_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipViewRateTableBinding bind(@NonNull View rootView) {

        // This cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException rather than with the missing-id error.
        LinearLayout clContain = (LinearLayout) rootView;

        int id;
        // id is set before each lookup so that a break leaves it on the failing id. If tv_content
        // resolves but tv_content_1 does not, the message names tv_content_1 and tv_name is never
        // checked.
        missingId: {
            id = R.id.tv_content;
            GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_content_1;
            GoogleTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent1 == null) {
                break missingId;
            }

            id = R.id.tv_name;
            GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new VipViewRateTableBinding((LinearLayout) rootView, clContain, tvContent, tvContent1, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
