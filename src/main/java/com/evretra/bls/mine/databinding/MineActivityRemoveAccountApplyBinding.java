/*
 * Inflates or binds the remove-account-apply layout and exposes its five checkboxes, five reason
 * rows, nested top-bar binding, apply button and reason title as final fields. Both inflate
 * overloads end in bind. bind looks up each required view beneath the root in a fixed order. It
 * either returns a filled instance or throws with the name of the first absent id. The constructor
 * is private and only bind calls it, so every instance holds a non-null reference for each view
 * that bind looked up.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class MineActivityRemoveAccountApplyBinding implements ViewBinding {

    /**
     * Private and returned only through getRoot. bind casts its argument to ConstraintLayout, so a
     * root of another type fails with ClassCastException after all lookups pass, not with the
     * missing-view message.
     */
    private final ConstraintLayout rootView;

    public final CheckBox checkbox1;

    public final CheckBox checkbox2;

    public final CheckBox checkbox3;

    public final CheckBox checkbox4;

    public final CheckBox checkbox5;

    /**
     * A nested binding over the included top bar, not a plain view, so the views inside that
     * include are reached through this object's own fields.
     */
    public final MineIncludeTopActionBarAndLineBinding includeTop;

    public final LinearLayoutCompat reason1;

    public final LinearLayoutCompat reason2;

    public final LinearLayoutCompat reason3;

    public final LinearLayoutCompat reason4;

    public final LinearLayoutCompat reason5;

    public final SuperTextView tvApply;

    public final GoogleTextView tvReasonTitle;

    /**
     * Only bind calls this, after every lookup has returned non-null, so no field here is checked
     * again.
     */
    private MineActivityRemoveAccountApplyBinding(ConstraintLayout rootView, CheckBox checkbox1,
                                                  CheckBox checkbox2, CheckBox checkbox3, CheckBox checkbox4,
                                                  CheckBox checkbox5, MineIncludeTopActionBarAndLineBinding includeTop,
                                                  LinearLayoutCompat reason1, LinearLayoutCompat reason2,
                                                  LinearLayoutCompat reason3, LinearLayoutCompat reason4,
                                                  LinearLayoutCompat reason5, SuperTextView tvApply,
                                                  GoogleTextView tvReasonTitle) {
        this.rootView = rootView;
        this.checkbox1 = checkbox1;
        this.checkbox2 = checkbox2;
        this.checkbox3 = checkbox3;
        this.checkbox4 = checkbox4;
        this.checkbox5 = checkbox5;
        this.includeTop = includeTop;
        this.reason1 = reason1;
        this.reason2 = reason2;
        this.reason3 = reason3;
        this.reason4 = reason4;
        this.reason5 = reason5;
        this.tvApply = tvApply;
        this.tvReasonTitle = tvReasonTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MineActivityRemoveAccountApplyBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_* attributes are not turned into
        // LayoutParams, and the view stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static MineActivityRemoveAccountApplyBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                boolean attachToParent) {
        // attachToRoot is always false, even when a parent is given. The parent still supplies
        // LayoutParams, but inflate returns the layout's own root rather than the parent, and bind
        // needs that root.
        View root = inflater.inflate(R.layout.mine_activity_remove_account_apply, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are tried in field order and the search stops at the first gap. For example, if
     * checkbox1 to checkbox4 are found but checkbox5 is not, id still holds R.id.checkbox5 at the
     * break, that name is reported, and the include and reason rows are never searched.
     */
    public static MineActivityRemoveAccountApplyBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.checkbox1;
            CheckBox checkbox1 = ViewBindings.findChildViewById(rootView, id);
            if (checkbox1 == null) {
                break missingId;
            }

            id = R.id.checkbox2;
            CheckBox checkbox2 = ViewBindings.findChildViewById(rootView, id);
            if (checkbox2 == null) {
                break missingId;
            }

            id = R.id.checkbox3;
            CheckBox checkbox3 = ViewBindings.findChildViewById(rootView, id);
            if (checkbox3 == null) {
                break missingId;
            }

            id = R.id.checkbox4;
            CheckBox checkbox4 = ViewBindings.findChildViewById(rootView, id);
            if (checkbox4 == null) {
                break missingId;
            }

            id = R.id.checkbox5;
            CheckBox checkbox5 = ViewBindings.findChildViewById(rootView, id);
            if (checkbox5 == null) {
                break missingId;
            }

            id = R.id.include_top;
            View includeTop = ViewBindings.findChildViewById(rootView, id);
            if (includeTop == null) {
                break missingId;
            }
            // The nested binding is built as soon as its root is found, so anything its bind
            // throws happens before reason1 and the views after it are checked.
            MineIncludeTopActionBarAndLineBinding binding_includeTop = MineIncludeTopActionBarAndLineBinding.bind(includeTop);

            id = R.id.reason1;
            LinearLayoutCompat reason1 = ViewBindings.findChildViewById(rootView, id);
            if (reason1 == null) {
                break missingId;
            }

            id = R.id.reason2;
            LinearLayoutCompat reason2 = ViewBindings.findChildViewById(rootView, id);
            if (reason2 == null) {
                break missingId;
            }

            id = R.id.reason3;
            LinearLayoutCompat reason3 = ViewBindings.findChildViewById(rootView, id);
            if (reason3 == null) {
                break missingId;
            }

            id = R.id.reason4;
            LinearLayoutCompat reason4 = ViewBindings.findChildViewById(rootView, id);
            if (reason4 == null) {
                break missingId;
            }

            id = R.id.reason5;
            LinearLayoutCompat reason5 = ViewBindings.findChildViewById(rootView, id);
            if (reason5 == null) {
                break missingId;
            }

            id = R.id.tvApply;
            SuperTextView tvApply = ViewBindings.findChildViewById(rootView, id);
            if (tvApply == null) {
                break missingId;
            }

            id = R.id.tvReasonTitle;
            GoogleTextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReasonTitle == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The cast assumes the layout root
            // is a ConstraintLayout.
            return new MineActivityRemoveAccountApplyBinding((ConstraintLayout) rootView, checkbox1,
                    checkbox2, checkbox3, checkbox4, checkbox5, binding_includeTop, reason1, reason2,
                    reason3, reason4, reason5, tvApply, tvReasonTitle);
        }
        // This line is reached only through a break, so id holds the first missing view.
        // getResourceName turns it into the package:type/entry form shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The caller gets either a complete binding or this exception, never a partly filled one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
