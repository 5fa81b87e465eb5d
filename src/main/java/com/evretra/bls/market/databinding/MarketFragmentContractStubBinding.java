/*
 * Wraps the inflated contract layout, whose root is a refresh layout, and exposes the nine views
 * below that root as final fields. Both inflate overloads end in bind, and callers can also pass
 * an already inflated root straight to bind. bind looks up each required child by id in a fixed
 * order and builds the instance only once all are found, so no field of a returned binding is
 * null. The root is exposed twice, through getRoot and as smartRefresh, and both point at the same
 * object.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.cryptocurrency.contract_basis.view.ContractBasisRiskView;
import com.evretra.bls.market.cryptocurrency.positiondata.datacontract.view.ContractCountView;
import com.evretra.bls.market.cryptocurrency.positiondata.datacontract.view.DistributionView;
import com.evretra.bls.market.cryptocurrency.rate.view.FundingRateHistoryView;
import com.evretra.bls.market.cryptocurrency.rate.view.FundingRateRealView;
import com.evretra.bls.market.cryptocurrency.view.MajorInvestorPositionView;
import com.evretra.bls.market.cryptocurrency.view.MajorInvestorSentimentView;
import com.galvenia.common.ui.widget.StlSmartRefreshLayout;

public final class MarketFragmentContractStubBinding implements ViewBinding {
    /**
     * Same object as smartRefresh; outside code can reach this field only through getRoot.
     */
    @NonNull
    private final StlSmartRefreshLayout rootView;

    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final StlSmartRefreshLayout smartRefresh;

    @NonNull
    public final FundingRateHistoryView vHistory;

    /**
     * vPeople and vPosition share a type but are filled from different ids, v_people and
     * v_position, so they hold two separate views.
     */
    @NonNull
    public final MajorInvestorPositionView vPeople;

    @NonNull
    public final MajorInvestorPositionView vPosition;

    @NonNull
    public final FundingRateRealView vReal;

    @NonNull
    public final MajorInvestorSentimentView vSentiment;

    @NonNull
    public final ContractBasisRiskView viewBasisRisk;

    @NonNull
    public final ContractCountView viewCount;

    @NonNull
    public final DistributionView viewDistribution;

    /**
     * Private, so instances come only from bind, which passes a value for every argument only
     * after all its lookups have succeeded.
     */
    private MarketFragmentContractStubBinding(@NonNull StlSmartRefreshLayout rootView,
            @NonNull NestedScrollView nestedScroll, @NonNull StlSmartRefreshLayout smartRefresh,
            @NonNull FundingRateHistoryView vHistory, @NonNull MajorInvestorPositionView vPeople,
            @NonNull MajorInvestorPositionView vPosition, @NonNull FundingRateRealView vReal,
            @NonNull MajorInvestorSentimentView vSentiment,
            @NonNull ContractBasisRiskView viewBasisRisk, @NonNull ContractCountView viewCount,
            @NonNull DistributionView viewDistribution) {
        this.rootView = rootView;
        this.nestedScroll = nestedScroll;
        this.smartRefresh = smartRefresh;
        this.vHistory = vHistory;
        this.vPeople = vPeople;
        this.vPosition = vPosition;
        this.vReal = vReal;
        this.vSentiment = vSentiment;
        this.viewBasisRisk = viewBasisRisk;
        this.viewCount = viewCount;
        this.viewDistribution = viewDistribution;
    }

    @Override
    @NonNull
    public StlSmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketFragmentContractStubBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketFragmentContractStubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only lets the inflater build the root's layout
        // params. Attaching is done on the next line, and that line calls addView on parent, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.market_fragment_contract_stub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketFragmentContractStubBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are absent the exception names the
            // first one in this sequence, for example nested_scroll before v_history.
            id = R.id.nested_scroll;
            NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
            if (nestedScroll == null) {
                break missingId;
            }

            // The refresh field is the root itself, not a child lookup. The cast throws
            // ClassCastException if the layout root is some other type, and it is reached only
            // after nested_scroll was found.
            StlSmartRefreshLayout smartRefresh = (StlSmartRefreshLayout) rootView;

            id = R.id.v_history;
            // findChildViewById returns a generic type, so a view with this id but of another
            // class fails here with ClassCastException rather than returning null.
            FundingRateHistoryView vHistory = ViewBindings.findChildViewById(rootView, id);
            if (vHistory == null) {
                break missingId;
            }

            id = R.id.v_people;
            MajorInvestorPositionView vPeople = ViewBindings.findChildViewById(rootView, id);
            if (vPeople == null) {
                break missingId;
            }

            id = R.id.v_position;
            MajorInvestorPositionView vPosition = ViewBindings.findChildViewById(rootView, id);
            if (vPosition == null) {
                break missingId;
            }

            id = R.id.v_real;
            FundingRateRealView vReal = ViewBindings.findChildViewById(rootView, id);
            if (vReal == null) {
                break missingId;
            }

            id = R.id.v_sentiment;
            MajorInvestorSentimentView vSentiment = ViewBindings.findChildViewById(rootView, id);
            if (vSentiment == null) {
                break missingId;
            }

            id = R.id.view_basis_risk;
            ContractBasisRiskView viewBasisRisk = ViewBindings.findChildViewById(rootView, id);
            if (viewBasisRisk == null) {
                break missingId;
            }

            id = R.id.view_count;
            ContractCountView viewCount = ViewBindings.findChildViewById(rootView, id);
            if (viewCount == null) {
                break missingId;
            }

            id = R.id.view_distribution;
            DistributionView viewDistribution = ViewBindings.findChildViewById(rootView, id);
            if (viewDistribution == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; rootView is cast again for the root
            // field, which is the same instance as smartRefresh.
            return new MarketFragmentContractStubBinding((StlSmartRefreshLayout) rootView,
                    nestedScroll, smartRefresh, vHistory, vPeople, vPosition, vReal,
                    vSentiment, viewBasisRisk, viewCount, viewDistribution);
        }
        // Only a break reaches this line, and id still holds the value that failed. For a layout
        // that lacks v_people, the message ends with that id's full resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
