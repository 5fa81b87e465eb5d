/*
 * Inflates and binds a RelativeLayout-rooted layout holding an XHorizontalScrollView, an ImageView
 * and two TableView fields, leftTableView and rightTableView. inflate creates the layout and
 * passes it to bind; bind checks the four ids in order and builds the binding only when all are
 * present, otherwise throwing with the resource name of the first missing id.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.TableView;
import com.evretra.bls.uilib.widget.XHorizontalScrollView;

public final class VipViewSlideTableBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final XHorizontalScrollView hsvContent;

    @NonNull
    public final ImageView ivShadow;

    @NonNull
    public final TableView leftTableView;

    @NonNull
    public final TableView rightTableView;

    /**
     * Private, so every instance comes from bind and holds the four views found there, none null.
     */
    private VipViewSlideTableBinding(@NonNull RelativeLayout rootView,
                                     @NonNull XHorizontalScrollView hsvContent, @NonNull ImageView ivShadow,
                                     @NonNull TableView leftTableView, @NonNull TableView rightTableView) {
        this.rootView = rootView;
        this.hsvContent = hsvContent;
        this.ivShadow = ivShadow;
        this.leftTableView = leftTableView;
        this.rightTableView = rightTableView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipViewSlideTableBinding inflate(@NonNull LayoutInflater inflater) {
        // Form with no parent: nothing is attached and no parent layout params reach the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipViewSlideTableBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.vip_view_slide_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipViewSlideTableBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in the order scroll view, shadow, left table, right table; id is set
            // before each so that a break leaves it naming the first view not found.
            id = R.id.hsv_content;
            XHorizontalScrollView hsvContent = ViewBindings.findChildViewById(rootView, id);
            if (hsvContent == null) {
                break missingId;
            }

            id = R.id.iv_shadow;
            ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
            if (ivShadow == null) {
                break missingId;
            }

            id = R.id.left_table_view;
            TableView leftTableView = ViewBindings.findChildViewById(rootView, id);
            if (leftTableView == null) {
                break missingId;
            }

            id = R.id.right_table_view;
            TableView rightTableView = ViewBindings.findChildViewById(rootView, id);
            if (rightTableView == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout and throws ClassCastException
            // otherwise.
            return new VipViewSlideTableBinding((RelativeLayout) rootView, hsvContent, ivShadow,
                    leftTableView, rightTableView);
        }
        // Reached only through a break; the stored id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
