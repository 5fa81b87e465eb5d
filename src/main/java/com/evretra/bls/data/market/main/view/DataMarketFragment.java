/*
 * Lazy-loading fragment that shows the data-market menu as a vertical list and acts as the view
 * side of DataMarketMVP. bindView finds the RecyclerView, and onViewCreated loads the item titles
 * from a string-array resource and builds the list. Clicks go from the adapter to the shared
 * presenter, which calls back one of the four p2vOpen methods, and each of them starts an
 * activity. initView relies on marketListView having been bound by bindView before it runs.
 */
package com.evretra.bls.data.market.main.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.market.main.interfaces.DataMarketMVP;
import com.evretra.bls.data.market.main.presenter.ImpDataMarketPresenter;
import com.evretra.bls.data.market.pendandposition.main.view.PendAndPositionActivity;
import com.evretra.bls.data.market.relative.main.view.PairRelativeActivity;
import com.evretra.bls.data.market.speculative.main.view.SpeculativeActivity;
import com.evretra.bls.data.market.support.main.view.SupportingResistanceActivity;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.galvenia.common.utils.BLAndroidUtils;

import java.util.Arrays;
import java.util.Objects;

public class DataMarketFragment extends BaseLazyFragment implements DataMarketMVP.IView {
    RecyclerView marketListView;

    String[] macroData;


    /**
     * One presenter is created with the fragment and handed to the adapter, so clicks and
     * navigation callbacks all pass through the same instance.
     */
    private final DataMarketMVP.IPresenter iPresenter = new ImpDataMarketPresenter(this);

    @Override
    protected void bindView(Object obj, View rootView) {
        marketListView = rootView.findViewById(R.id.lv_macro_market_list);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_fragment_market;
    }

    /**
     * Nothing is deferred to lazy loading; all setup happens in onViewCreated.
     */
    @Override
    protected void onLazyLoad() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The array order fixes each row's position, and the presenter maps that position to a
        // page, so entry 0 must be the speculative-page title.
        macroData = BLAndroidUtils.app().getResources().getStringArray(R.array.macro_data_market_items);

        initView();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        marketListView.setLayoutManager(manager);

        MarcoMarketListAdapter adapter = new MarcoMarketListAdapter(iPresenter);

        // Arrays.asList returns a fixed-size list backed by macroData rather than a separate copy.
        adapter.setDatas(Arrays.asList(macroData));

        marketListView.setAdapter(adapter);


    }

    @Override
    public void p2vOpenSpeculative() {
        // requireNonNull throws if the fragment is no longer attached to an activity when the
        // callback arrives; the other three open methods behave the same way.
        SpeculativeActivity.openSelf(Objects.requireNonNull(getActivity()));
    }

    @Override
    public void p2vOpenPendAndPosition() {
        PendAndPositionActivity.openSelf(Objects.requireNonNull(getActivity()));
    }

    @Override
    public void p2vOpenSupportingResistance() {
        SupportingResistanceActivity.openSelf(Objects.requireNonNull(getActivity()));
    }

    @Override
    public void p2vOpenPairRelative() {
        PairRelativeActivity.openSelf(Objects.requireNonNull(getActivity()));
    }
}
