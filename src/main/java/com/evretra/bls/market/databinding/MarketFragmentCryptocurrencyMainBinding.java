/*
 * Binds the cryptocurrency main layout, a linear layout holding a page indicator and a ViewPager2,
 * and exposes both as fields. Both inflate overloads inflate the layout and pass it to bind. bind
 * checks that both children exist before it builds the instance, so callers never get a binding
 * with a null field.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.market.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MarketFragmentCryptocurrencyMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ViewPager2 viewpager2;

    private MarketFragmentCryptocurrencyMainBinding(@NonNull LinearLayout rootView,
            @NonNull MagicIndicator indicator, @NonNull ViewPager2 viewpager2) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.viewpager2 = viewpager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketFragmentCryptocurrencyMainBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketFragmentCryptocurrencyMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent here only supplies layout params. The next line
        // attaches the view when asked to, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.market_fragment_cryptocurrency_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketFragmentCryptocurrencyMainBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // indicator is checked first, so if both views are absent the exception names
            // indicator.
            id = R.id.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.viewpager2;
            ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewpager2 == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the layout root is not a LinearLayout; it
            // runs only after both children were found.
            return new MarketFragmentCryptocurrencyMainBinding((LinearLayout) rootView, indicator,
                    viewpager2);
        }
        // id keeps the value from the lookup that failed, so a missing viewpager2 gives a message
        // naming the viewpager2 resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
