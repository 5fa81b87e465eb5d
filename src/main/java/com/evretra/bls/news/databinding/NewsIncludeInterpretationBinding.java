/*
 * Binds the news_include_interpretation layout, which has an eye icon and two text views under a
 * ConstraintLayout root. The clNewsInterpretation field is that root itself rather than a
 * looked-up child. The inflate overloads pass the inflated root to bind. Bind checks the three
 * children in order and throws with the missing id if any is absent.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsIncludeInterpretationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, since the root of this layout carries this id.
     */
    @NonNull
    public final ConstraintLayout clNewsInterpretation;

    @NonNull
    public final ImageView ivNewsEye;

    @NonNull
    public final GoogleTextView tvNewsInterpretation;

    @NonNull
    public final GoogleTextView tvStockContent;

    /**
     * Private; bind supplies the arguments after all three lookups have succeeded.
     */
    private NewsIncludeInterpretationBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ConstraintLayout clNewsInterpretation, @NonNull ImageView ivNewsEye,
                                             @NonNull GoogleTextView tvNewsInterpretation,
                                             @NonNull GoogleTextView tvStockContent) {
        this.rootView = rootView;
        this.clNewsInterpretation = clNewsInterpretation;
        this.ivNewsEye = ivNewsEye;
        this.tvNewsInterpretation = tvNewsInterpretation;
        this.tvStockContent = tvStockContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsIncludeInterpretationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsIncludeInterpretationBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; the parent, if any, only provides layout params.
        View root = inflater.inflate(R.layout.news_include_interpretation, parent, false);
        // A true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsIncludeInterpretationBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout fails
            // here with ClassCastException instead of the missing-id exception.
            ConstraintLayout clNewsInterpretation = (ConstraintLayout) rootView;

            // First required child; if every child is missing, the reported id is iv_news_eye.
            id = R.id.iv_news_eye;
            ImageView ivNewsEye = ViewBindings.findChildViewById(rootView, id);
            if (ivNewsEye == null) {
                break missingId;
            }

            id = R.id.tv_news_interpretation;
            GoogleTextView tvNewsInterpretation = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsInterpretation == null) {
                break missingId;
            }

            // Last lookup; success means both text views and the icon are present.
            id = R.id.tv_stock_content;
            GoogleTextView tvStockContent = ViewBindings.findChildViewById(rootView, id);
            if (tvStockContent == null) {
                break missingId;
            }

            return new NewsIncludeInterpretationBinding((ConstraintLayout) rootView,
                    clNewsInterpretation, ivNewsEye, tvNewsInterpretation, tvStockContent);
        }
        // id holds the view that was not found, because each lookup assigns it before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
