/*
 * Wraps the dialog_restricted_rompt layout so callers reach its root and seven child views through
 * typed fields. Both inflate overloads build the view tree and pass it to bind, which can also be
 * called directly on a tree inflated elsewhere. bind resolves each child id in turn and only then
 * calls the private constructor. So a constructed instance never holds a null view, and a layout
 * lacking any expected id fails at bind time, naming that id.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class DialogRestrictedRomptBinding implements ViewBinding {
    @NonNull
    private final RConstraintLayout rootView;

    @NonNull
    public final GoogleTextView btnOk;

    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivWarring;

    @NonNull
    public final View line;

    @NonNull
    public final GoogleTextView tvContent;

    @NonNull
    public final GoogleTextView tvTitle;

    /**
     * Arguments are positional and several share a type (ivClose and ivWarring, tvContent and
     * tvTitle), so a swapped order in the bind call would still compile yet put the wrong view in
     * a field.
     */
    private DialogRestrictedRomptBinding(@NonNull RConstraintLayout rootView,
                                         @NonNull GoogleTextView btnOk, @NonNull Group group,
                                         @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivWarring,
                                         @NonNull View line, @NonNull GoogleTextView tvContent, @NonNull GoogleTextView tvTitle) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.group = group;
        this.ivClose = ivClose;
        this.ivWarring = ivWarring;
        this.line = line;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    /**
     * Declared with the concrete RConstraintLayout return type rather than View, so callers get
     * the root's own type without a cast.
     */
    @Override
    @NonNull
    public RConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRestrictedRomptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRestrictedRomptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params while the returned
        // view stays the layout's own root, which bind needs; attaching happens afterwards. A null
        // parent with attachToParent true fails with NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_restricted_rompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRestrictedRomptBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id, which is reported below.
        int id;
        missingId:
        {
            // Lookups follow field order, so only the first missing id is reported; if both
            // iv_close and tv_title are absent, the message names iv_close.
            id = R.id.btn_ok;
            GoogleTextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_warring;
            AppCompatImageView ivWarring = ViewBindings.findChildViewById(rootView, id);
            if (ivWarring == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_content;
            GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be an RConstraintLayout; any other root type
            // throws ClassCastException even after every child was found.
            return new DialogRestrictedRomptBinding((RConstraintLayout) rootView, btnOk, group, ivClose,
                    ivWarring, line, tvContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
