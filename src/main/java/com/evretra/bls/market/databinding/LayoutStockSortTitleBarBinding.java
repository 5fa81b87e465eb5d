/*
 * Holds typed references to the stock sort title bar's root ConstraintLayout and its eleven child
 * views, so callers can reach them without repeated lookups. Callers get an instance either
 * through inflate, which builds the layout and then calls bind, or through bind on a view that is
 * already inflated. Both paths end in the private constructor, so every field is set once and is
 * never null.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class LayoutStockSortTitleBarBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is private and reached only through getRoot, whose return
     * type is narrowed from View to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout closeSortGroup;

    @NonNull
    public final AppCompatImageView ivCloseSortHigh2low;

    @NonNull
    public final AppCompatImageView ivCloseSortLow2high;

    @NonNull
    public final AppCompatImageView ivUpDownSortHigh2low;

    @NonNull
    public final AppCompatImageView ivUpDownSortLow2high;

    @NonNull
    public final GoogleTextView tvClose;

    @NonNull
    public final GoogleTextView tvName;

    @NonNull
    public final AppCompatTextView tvThumbnail;

    @NonNull
    public final GoogleTextView tvUpDown;

    @NonNull
    public final ConstraintLayout upDownSortGroup;

    @NonNull
    public final View vLine;

    /**
     * Private so that instances come only from bind, which has already checked every view for
     * null.
     */
    private LayoutStockSortTitleBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout closeSortGroup, @NonNull AppCompatImageView ivCloseSortHigh2low,
            @NonNull AppCompatImageView ivCloseSortLow2high, @NonNull AppCompatImageView ivUpDownSortHigh2low,
            @NonNull AppCompatImageView ivUpDownSortLow2high, @NonNull GoogleTextView tvClose,
            @NonNull GoogleTextView tvName, @NonNull AppCompatTextView tvThumbnail,
            @NonNull GoogleTextView tvUpDown, @NonNull ConstraintLayout upDownSortGroup, @NonNull View vLine) {
        this.rootView = rootView;
        this.closeSortGroup = closeSortGroup;
        this.ivCloseSortHigh2low = ivCloseSortHigh2low;
        this.ivCloseSortLow2high = ivCloseSortLow2high;
        this.ivUpDownSortHigh2low = ivUpDownSortHigh2low;
        this.ivUpDownSortLow2high = ivUpDownSortLow2high;
        this.tvClose = tvClose;
        this.tvName = tvName;
        this.tvThumbnail = tvThumbnail;
        this.tvUpDown = tvUpDown;
        this.upDownSortGroup = upDownSortGroup;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes in XML are not turned into
     * LayoutParams. The caller must supply them when adding the view to a hierarchy.
     */
    @NonNull
    public static LayoutStockSortTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStockSortTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and passes parent only so that LayoutParams
        // matching it are created. Attaching is done separately below, so the returned root is the
        // inflated view rather than the parent.
        View root = inflater.inflate(R.layout.layout_stock_sort_title_bar, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStockSortTitleBarBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so after a break it still holds the ID of the view
        // that was missing.
        int id;
        // Any failed lookup breaks out of this labeled block to the error path below, and only
        // reaching its end returns a binding. Lookups run in field order, so if several views are
        // missing, the first one in this order is the one reported.
        missingId: {
            id = R.id.closeSortGroup;
            ConstraintLayout closeSortGroup = ViewBindings.findChildViewById(rootView, id);
            if (closeSortGroup == null) {
                break missingId;
            }

            id = R.id.iv_close_sort_high2low;
            AppCompatImageView ivCloseSortHigh2low = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseSortHigh2low == null) {
                break missingId;
            }

            id = R.id.iv_close_sort_low2high;
            AppCompatImageView ivCloseSortLow2high = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseSortLow2high == null) {
                break missingId;
            }

            id = R.id.iv_upDown_sort_high2low;
            AppCompatImageView ivUpDownSortHigh2low = ViewBindings.findChildViewById(rootView, id);
            if (ivUpDownSortHigh2low == null) {
                break missingId;
            }

            id = R.id.iv_upDown_sort_low2high;
            AppCompatImageView ivUpDownSortLow2high = ViewBindings.findChildViewById(rootView, id);
            if (ivUpDownSortLow2high == null) {
                break missingId;
            }

            id = R.id.tvClose;
            GoogleTextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tvName;
            GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvThumbnail;
            AppCompatTextView tvThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (tvThumbnail == null) {
                break missingId;
            }

            id = R.id.tvUpDown;
            GoogleTextView tvUpDown = ViewBindings.findChildViewById(rootView, id);
            if (tvUpDown == null) {
                break missingId;
            }

            id = R.id.upDownSortGroup;
            ConstraintLayout upDownSortGroup = ViewBindings.findChildViewById(rootView, id);
            if (upDownSortGroup == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The cast assumes the root itself is a ConstraintLayout. A root of any other type
            // fails here with ClassCastException instead of the missing-view error.
            return new LayoutStockSortTitleBarBinding((ConstraintLayout) rootView, closeSortGroup,
                    ivCloseSortHigh2low, ivCloseSortLow2high, ivUpDownSortHigh2low, ivUpDownSortLow2high, tvClose,
                    tvName, tvThumbnail, tvUpDown, upDownSortGroup, vLine);
        }
        // getResourceName turns the numeric ID into its name in the form package:type/entry, which
        // makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported by an exception and never by returning null, which is what lets bind
        // carry the NonNull annotation.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
