/*
 * Shows a non-scrolling list of strategies fetched from the server for one trade asset, and
 * subscribes to a strategy when its item is tapped. setData is the entry point: it stores the
 * asset and empty-list listener, builds the state layout and adapter once, then fetches.
 * getServerData must not run before setData, because it uses the adapter. A successful response
 * marks every strategy with item type 1, hands the list to the adapter and calls showData.
 * showData then either reports an empty result to the listener or shows the content.
 */
package com.evretra.bls.vip.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.uilib.entity.vip.MainSubscribeBean;
import com.evretra.bls.uilib.module.common.entity.PageByTimeReturnBean;
import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.uilib.widget.ForbidVerticalRecycleView;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.bls.vip.signal.main_subscribe.view.SignalSubscribeAdapter;
import com.evretra.bls.vip.utils.PloyCommonApiUtils;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class PloyView extends ForbidVerticalRecycleView {
    StateLayout stateLayout;
    List<MainSubscribeBean.StrategyList> beanList = new ArrayList<>();
    SignalSubscribeAdapter adapter;
    String tradeAssets;

    public PloyView(Context context) {
        super(context);
    }

    public PloyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PloyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private PloyShowEmptyListener ployShowEmptyListener = null;

    public void setData(String tradeAssets, PloyShowEmptyListener ployShowEmptyListener) {
        this.tradeAssets = tradeAssets;
        this.ployShowEmptyListener = ployShowEmptyListener;
        LogUtil.d("策略品种==", tradeAssets);
        // The state layout and adapter are created only on the first call. Calling setData again
        // just replaces the asset and listener and fetches anew.
        if (stateLayout == null) {
            stateLayout = new StateLayout.Builder(this)
                    .setOnRetryClick(view -> {
                        getServerData();
                    }).create();
        }
        if (adapter == null) {
            // The layout manager refuses vertical scrolling, so this list does not scroll
            // vertically by itself.
            setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            adapter = new SignalSubscribeAdapter();
            adapter.setOnItemClickListener(strategyList -> PloyCommonApiUtils.subscribe(getContext(), strategyList.getStrategyName(), strategyList.getId()));
            setAdapter(adapter);
        }
        getServerData();
    }

    private void getServerData() {
        VipApi.getFilterStrategyList("1D", tradeAssets, 6, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only this sub code is handled. Any other sub code, like an error reaching
                // onError, leaves the list and state layout as they were.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    PageByTimeReturnBean pageBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), SignalReturnBean.class);
                    // beanList is replaced by the response's list, and showData checks this new
                    // list.
                    beanList = pageBean.getPageData();
                    if (BLCollectionUtils.isNotEmpty(beanList))
                        for (MainSubscribeBean.StrategyList strategyList : beanList) {
                            strategyList.setItemType(1);
                        }
                    adapter.setDatas(beanList);
                    showData();
                }
            }

            @Override
            public void onError(boolean isServerErr, int code, String message) {
            }
        });
    }

    private synchronized void showData() {
        // A null or empty list only notifies the listener. The state layout is not switched, so
        // the listener decides what the empty state looks like.
        if (beanList == null || beanList.size() < 1) {
            if (ployShowEmptyListener != null) {
                ployShowEmptyListener.onShowEmpty();
            }
        } else {
            stateLayout.showContent();
            adapter.notifyDataSetChanged();
        }
    }

    public interface PloyShowEmptyListener {
        void onShowEmpty();
    }

}
