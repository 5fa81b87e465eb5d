/*
 * Binds the possibility layout, whose root is a SmartRefreshLayout wrapping one VPRecycleView.
 * inflate passes the new root to bind, which finds the list by id and reuses the root as the
 * refresh field before building the instance. The list is the only lookup that can fail.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.listdataview.VPRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MarketFragmentCryptocurrencyPossibilityBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final VPRecycleView rv;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    private MarketFragmentCryptocurrencyPossibilityBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull VPRecycleView rv, @NonNull SmartRefreshLayout smartRefresh) {
        this.rootView = rootView;
        this.rv = rv;
        this.smartRefresh = smartRefresh;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketFragmentCryptocurrencyPossibilityBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketFragmentCryptocurrencyPossibilityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params because attachToRoot is false; attaching is done on
        // the next line, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.market_fragment_cryptocurrency_possibility, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketFragmentCryptocurrencyPossibilityBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.rv;
            VPRecycleView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // No id lookup here: the refresh field is the root cast to SmartRefreshLayout. It can
            // never be reported missing, though the cast throws if the root is some other type.
            SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

            return new MarketFragmentCryptocurrencyPossibilityBinding(
                    (SmartRefreshLayout) rootView, rv, smartRefresh);
        }
        // rv is the only lookup that breaks out, so its id is the only one this message can name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
