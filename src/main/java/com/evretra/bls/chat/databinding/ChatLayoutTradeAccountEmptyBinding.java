/*
 * Binds the chat_layout_trade_account_empty layout, a LinearLayout root holding an add-account
 * button and a no-data text, to typed fields. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent if asked, then pass the root to bind. bind finds each
 * required child by ID and throws if any is absent.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ChatLayoutTradeAccountEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GoogleRTextView btnAddAccount;

    @NonNull
    public final GoogleTextView tvNoDataText;

    private ChatLayoutTradeAccountEmptyBinding(@NonNull LinearLayout rootView, @NonNull GoogleRTextView btnAddAccount, @NonNull GoogleTextView tvNoDataText) {
        this.rootView = rootView;
        this.btnAddAccount = btnAddAccount;
        this.tvNoDataText = tvNoDataText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ChatLayoutTradeAccountEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatLayoutTradeAccountEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view by hand means bind always gets
        // the layout's own root, not the parent; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.chat_layout_trade_account_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatLayoutTradeAccountEmptyBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding that view's
        // ID, so the exception below names the exact missing view.
        missingId: {
            id = R.id.btn_add_account;
            GoogleRTextView btnAddAccount = ViewBindings.findChildViewById(rootView, id);
            if (btnAddAccount == null) {
                break missingId;
            }

            id = R.id.tvNoDataText;
            GoogleTextView tvNoDataText = ViewBindings.findChildViewById(rootView, id);
            if (tvNoDataText == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type fails here
            // with a ClassCastException.
            return new ChatLayoutTradeAccountEmptyBinding((LinearLayout) rootView, btnAddAccount, tvNoDataText);
        }
        // getResourceName turns the numeric ID into its readable resource name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
