/*
 * Binds the views of the market_activity_trade_true_account_personal layout to final, typed
 * fields. inflate builds the view tree and hands its root to bind. bind looks up the ids in the
 * order action_bar, create_button, et_name, et_surname, tv_name_warn, tv_surname_warn, stops at
 * the first one missing and throws with its resource name. Otherwise it builds the object through
 * the private constructor, and callers then reach each view through its field and the LinearLayout
 * root through getRoot.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class MarketActivityTradeTrueAccountPersonalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout actionBar;

    @NonNull
    public final SuperTextView createButton;

    @NonNull
    public final GoogleEditText etName;

    @NonNull
    public final GoogleEditText etSurname;

    @NonNull
    public final GoogleTextView tvNameWarn;

    @NonNull
    public final GoogleTextView tvSurnameWarn;

    /**
     * Parameters of one type sit side by side (etName and etSurname, tvNameWarn and
     * tvSurnameWarn), so a swapped argument in bind would still compile. The order here and in
     * that call must match.
     */
    private MarketActivityTradeTrueAccountPersonalBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout actionBar, @NonNull SuperTextView createButton,
            @NonNull GoogleEditText etName, @NonNull GoogleEditText etSurname,
            @NonNull GoogleTextView tvNameWarn, @NonNull GoogleTextView tvSurnameWarn) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.createButton = createButton;
        this.etName = etName;
        this.etSurname = etSurname;
        this.tvNameWarn = tvNameWarn;
        this.tvSurnameWarn = tvSurnameWarn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketActivityTradeTrueAccountPersonalBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params during inflation. The root is attached with addView
     * afterwards, and only when attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static MarketActivityTradeTrueAccountPersonalBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.market_activity_trade_true_account_personal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout with every listed id below it. Lookups search the root's
     * descendants, not the root itself.
     */
    @NonNull
    public static MarketActivityTradeTrueAccountPersonalBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Example: a layout that has et_name but no et_surname passes the first three lookups and
        // breaks with id set to et_surname. The two text views after it are never searched.
        missingId: {
            id = R.id.action_bar;
            FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.create_button;
            SuperTextView createButton = ViewBindings.findChildViewById(rootView, id);
            if (createButton == null) {
                break missingId;
            }

            id = R.id.et_name;
            GoogleEditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_surname;
            GoogleEditText etSurname = ViewBindings.findChildViewById(rootView, id);
            if (etSurname == null) {
                break missingId;
            }

            id = R.id.tv_name_warn;
            GoogleTextView tvNameWarn = ViewBindings.findChildViewById(rootView, id);
            if (tvNameWarn == null) {
                break missingId;
            }

            id = R.id.tv_surname_warn;
            GoogleTextView tvSurnameWarn = ViewBindings.findChildViewById(rootView, id);
            if (tvSurnameWarn == null) {
                break missingId;
            }

            // The LinearLayout cast follows all the lookups, so a root of another type fails with
            // ClassCastException rather than the missing-view message.
            return new MarketActivityTradeTrueAccountPersonalBinding((LinearLayout) rootView,
                    actionBar, createButton, etName, etSurname, tvNameWarn, tvSurnameWarn);
        }
        // Only reached through a break, with id still holding the view that was not found. The
        // thrown exception means no partly bound object is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
