/*
 * Binds a ConstraintLayout header holding a title text, a mirrored arrow icon and a separate view
 * used as the arrow's click area. The inflate overloads inflate the layout, optionally attach it,
 * and hand the root to bind. bind looks up the three children by ID and builds the binding only
 * when all are found; otherwise it throws with the missing view's resource name.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class WidgetGroupTitleviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View rightArrowClickArea;

    @NonNull
    public final MirrorImageView rightArrowIcon;

    @NonNull
    public final GoogleTextView title;

    private WidgetGroupTitleviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull View rightArrowClickArea, @NonNull MirrorImageView rightArrowIcon,
            @NonNull GoogleTextView title) {
        this.rootView = rootView;
        this.rightArrowClickArea = rightArrowClickArea;
        this.rightArrowIcon = rightArrowIcon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetGroupTitleviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetGroupTitleviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that adding to the parent happens only when asked, which
        // then requires a non-null parent.
        View root = inflater.inflate(R.layout.widget_group_titleview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetGroupTitleviewBinding bind(@NonNull View rootView) {
        // Look up each required child; on the first missing one, report its ID.
        int id;
        // A failed lookup breaks out of this labeled block with id still holding that view's ID.
        // So the code after the block runs only on failure, while success returns from inside.
        missingId: {
            id = R.id.rightArrowClickArea;
            View rightArrowClickArea = ViewBindings.findChildViewById(rootView, id);
            if (rightArrowClickArea == null) {
                break missingId;
            }

            id = R.id.rightArrowIcon;
            // The generic lookup casts to the declared type on assignment, so a view with this ID
            // of the wrong type throws ClassCastException instead of reaching the missing-ID
            // message.
            MirrorImageView rightArrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightArrowIcon == null) {
                break missingId;
            }

            id = R.id.title;
            GoogleTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The children were matched by ID only; the root is assumed to be a ConstraintLayout
            // here and throws ClassCastException otherwise.
            return new WidgetGroupTitleviewBinding((ConstraintLayout) rootView,
                    rightArrowClickArea, rightArrowIcon, title);
        }
        // getResourceName turns the numeric ID into its package:type/entry form for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
