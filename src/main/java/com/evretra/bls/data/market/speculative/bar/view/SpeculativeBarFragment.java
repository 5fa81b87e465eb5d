/*
 * Shows speculative positions as a sortable bar list. onCreate passes the SpeculativeTempBean from
 * the arguments to the presenter, and onViewCreated builds the list and marker colors. The
 * lazy-load hook then asks the presenter to build the rows, which come back through p2vShowData.
 * The rows as delivered are kept in beans, so the sort button can cycle through descending,
 * ascending and original order by working on copies. showData lets a caller replace the data
 * later, and setTvRefreshTime resets the sort state.
 */
package com.evretra.bls.data.market.speculative.bar.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.data.entity.LineBean;
import com.evretra.bls.data.entity.SpeculativeTempBean;
import com.evretra.bls.data.market.speculative.bar.interfaces.SpeculativeBarMVP;
import com.evretra.bls.data.market.speculative.bar.presenter.ImpSpeculativeBarPresenter;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.macrodata.databinding.MacrodataFragmentSpeculationBarBinding;
import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.market.MarketUiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpeculativeBarFragment extends BaseLazyFragment implements SpeculativeBarMVP.IView {


    private MacrodataFragmentSpeculationBarBinding binding;


    private SpeculativeAdapter adapter;

    private final SpeculativeBarMVP.IPresenter iPresenter = new ImpSpeculativeBarPresenter(this);

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }


    @Override
    protected int getLayoutId() {
        return com.evretra.bls.macrodata.R.layout.macrodata_fragment_speculation_bar;
    }

    @Override
    protected void bindView(@Nullable Object bindObj, View view) {
        binding = MacrodataFragmentSpeculationBarBinding.bind(view);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the presenter receives no data.
        if (getArguments() == null) return;
        iPresenter.v2pSetInitData ((SpeculativeTempBean) getArguments().getSerializable("action_tag"));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }
    @Override
    protected void onLazyLoad() {
        iPresenter.v2pInitData();
    }


    private void initView () {


        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new SpeculativeAdapter();

        binding.rv.setAdapter(adapter);
        // The buy marker takes the up color and the sell marker the down color.
        binding.vBuy.getHelper().setBackgroundColorNormal(MarketUiHelper.getInstance().getUpColor());
        binding.vSell.getHelper().setBackgroundColorNormal(MarketUiHelper.getInstance().getDownColor());

        binding.ivSort.setOnClickListener(v -> onClickSort());

    }


    private int sortType = 0; // 0 默认  1降序  2升序
    List<LineBean> beans;
    private void onClickSort () {
        // There is nothing to sort until the presenter has delivered rows.
        if (beans == null) return;
        // Sorting works on a copy, so beans keeps the delivered order. When state 2 turns back to
        // 0, the copy is left unsorted, which restores that order.
        List<LineBean> list = new ArrayList<>(beans);
        // Each click moves the state 0→1→2→0. State 1 sorts by value from high to low, and state 2
        // from low to high. For example, values 3, 9, 5 show as 9, 5, 3, then as 3, 5, 9, then as
        // 3, 9, 5 again.
        if (sortType == 0) {
            sortType = 1;
            binding.ivSort.setImageResource(R.drawable.macro_ic_sort_down);
            Collections.sort(list, (o1, o2) -> Float.compare(o2.getValue(),o1.getValue()));
        } else if (sortType == 1) {
            sortType = 2;
            binding.ivSort.setImageResource(R.drawable.macro_ic_sort_up);
            Collections.sort(list, (o1, o2) -> Float.compare(o1.getValue(),o2.getValue()));
        } else if (sortType == 2) {
            sortType = 0;
            binding.ivSort.setImageResource(R.drawable.macro_ic_sort_default);
        }
        adapter.setDatas(list);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void p2vShowData(List<LineBean> data, String refreshTime, String refreshTip) {
        // The list as delivered is kept so that onClickSort can return to this order.
        beans = data;
        adapter.setRefreshTip(refreshTip);
        adapter.setDatas(data);
        adapter.notifyDataSetChanged();
        setTvRefreshTime(refreshTime);

    }
    /**
     * Rebuilds the rows from a new bean through the presenter, which calls back p2vShowData when
     * attached. The tip and refresh time are applied here as well, so they update even if that
     * callback is skipped. The adapter and binding are used here, so initView must already have
     * run.
     */
    public void showData(SpeculativeTempBean tempBean) {
        iPresenter.v2pSetInitData (tempBean);
        iPresenter.v2pInitData();
        adapter.setRefreshTip(tempBean.getRefreshTip());

        setTvRefreshTime(tempBean.getRefreshTime());

    }
    private void setTvRefreshTime(String refreshTime) {
        // fresh data is shown unsorted, so the sort state starts over
        sortType = 0;
        binding.ivSort.setImageResource(R.drawable.macro_ic_sort_default);
        binding.tvRefreshTime.setText(refreshTime);
    }


}
