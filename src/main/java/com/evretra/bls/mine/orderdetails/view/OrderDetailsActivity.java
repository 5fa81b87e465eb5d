/*
 * Shows the user's subscription orders for one selected month and pay type. The presenter is
 * created with this view and is asked for dates through getData. When p2vGetDateSuccess receives
 * the dates, it requests the list for the current year, month and type index through
 * changeListData, and showData shows the result, an empty state or an error. The date picker and
 * the bottom-sheet type picker update the shared curYear, curMonth and typeSelectIndex fields and
 * request the list again. Paging is turned off: the page size is Integer.MAX_VALUE and load-more
 * is disabled, so one response fills the whole list.
 */
package com.evretra.bls.mine.orderdetails.view;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.databinding.MineActivityOrderDetailsBinding;
import com.evretra.bls.mine.orderdetails.entity.SubscribeOrderModel;
import com.evretra.bls.mine.orderdetails.interfaces.OrderDetailsMVP;
import com.evretra.bls.mine.orderdetails.presenter.ImpOrderDetailsPresenter;
import com.evretra.bls.uilib.base.BaseActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.dialog.CommonBottomDialog;
import com.evretra.bls.uilib.widget.dialog.SelectDateDialog3;
import com.evretra.bls.uilib.widget.listdataview.ListDataConfig;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SimpleRouterClassRegister(key = "MINE_ORDER_DETAILS_ACTIVITY", type = 0)
public class OrderDetailsActivity extends BaseActivity implements OrderDetailsMVP.IView{

    /**
     * Built at field initialization with this view, so it exists before onCreate, and returned
     * from attachPresenter for the base activity.
     */
    private final ImpOrderDetailsPresenter iPresenter = new ImpOrderDetailsPresenter(this);
    MineActivityOrderDetailsBinding binding;
    OrderDetailAdapter adapter;

    /**
     * Picker labels whose positions match the type codes the adapter shows: 0 all, 1 success, 2
     * failure, 3 giveaway. The selected index is sent to the presenter, so the order of entries
     * matters.
     */
    private List<String> typeDates = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_order_details;
    }

    @Override
    protected void bindView(Object savedInstanceState, View contentView) {
        super.bindView(savedInstanceState, contentView);
        binding = MineActivityOrderDetailsBinding.bind(contentView);
        adapter = new OrderDetailAdapter();
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    /**
     * p2vGetDateSuccess adopts the first returned date only while curYear is still 0; otherwise it
     * keeps the current selection.
     */
    private int typeSelectIndex = 0;
    private int curYear = 0;
    private int curMonth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Calendar calendar = Calendar.getInstance();
        curYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January (0) becomes 1 and months run from 1 to 12.
        curMonth = calendar.get(Calendar.MONTH) + 1;
        // setCurDate writes to binding, so it must run after bindView has assigned binding.
        setCurDate(curYear, curMonth);
        iPresenter.getData();
        new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .setTitle(getString(R.string.mine_order_detail))
                .create();
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(adapter);
        binding.recycler.setEnableLoadMore(false);
        // A page size of Integer.MAX_VALUE, together with load-more disabled here and again below,
        // makes the first result the complete list.
        ListDataConfig big = binding.recycler.getConfig();
        big.setPageSize(Integer.MAX_VALUE);
        binding.recycler.setConfig(big);
        binding.recycler.setDefaultFootHeader();
        binding.recycler.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRefresh() {
                // Refresh and retry both start again from getData rather than asking for the list
                // directly.
                iPresenter.getData();
            }

            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRetry() {
                iPresenter.getData();
            }
        });
        binding.recycler.setEnableAutoLoadMore(false);
        binding.recycler.setEnableLoadMore(false);
        binding.chooseDate.setOnClickListener(v->{
            new SelectDateDialog3(this).showDate(curYear, curMonth, (year, month) -> {
                this.curYear = year;
                this.curMonth =  month;
                setCurDate(curYear,curMonth);
                // Choosing a new month resets the type filter to index 0 and its label to
                // typeDates' first entry.
                typeSelectIndex =0;
                iPresenter.changeListData(this.curYear,this.curMonth,typeSelectIndex);
                binding.chooseKind.setText(typeDates.get(typeSelectIndex));
            });
        });
        typeDates.add(getString(R.string.mine_order_all_pay_types));//全部付费类型 (0)
        typeDates.add(getString(R.string.vip_pay_success));//付费成功 （1）
        typeDates.add(getString(R.string.vip_pay_fail));//付费失败 (2)
        typeDates.add(getString(R.string.mine_order_plate_giveaway));//板块赠送 （3）
        binding.chooseKind.setOnClickListener(v->{
            new CommonBottomDialog(this).showCommonBottom(typeSelectIndex, getString(R.string.mine_order_types), typeDates, integer -> selectType(integer));
        });
        hideSelect(true);
    }

    /**
     * The picker callback supplies the selected index, which is used both as the type filter and
     * as the label index, so it must be between 0 and 3.
     */
    private void selectType(int integer) {
        typeSelectIndex = integer;
        iPresenter.changeListData(curYear,curMonth,typeSelectIndex);
        binding.chooseKind.setText(typeDates.get(typeSelectIndex));
    }

    @Override
    public void hideSelect(boolean hide) {
    }

    @Override
    public void showData(HttpStatusBean status, List<SubscribeOrderModel.Subscribe> data) {
        // On success, an empty result shows the empty state and anything else replaces the list.
        // On failure, the error page appears only when nothing is shown yet (server or other
        // error). Otherwise the current rows stay and the message is shown as a toast.
        if (status.isSuccess){
            if (CollectionUtils.isEmpty(data)){
                binding.recycler.showEmpty();
            }else {
                binding.recycler.setFirstData(data);
            }
        }else {
            if(adapter.getDatas()==null||adapter.getDatas().isEmpty()){
                binding.recycler.showError(status.isServerError);
            }else {
                binding.recycler.finishLoad();
                hideSelect(false);
                ToastUtil.show(status.msg);
            }
        }
        // The refresh and load-more indicators are ended whatever the outcome.
        binding.recycler.finishRefresh();
        binding.recycler.finishLoadMore();
    }

    @Override
    public void setCurDate(int year, int month) {
        curYear = year;
        curMonth = month;
        // The presenter builds the label text from the year and month.
        binding.chooseDate.setText(iPresenter.v2pBuildTime(curYear,curMonth));
    }

    @Override
    public void p2vGetDateSuccess(List<SubscribeOrderModel> dates) {
        if(curYear == 0){
            curYear = dates.get(0).year;
            curMonth = dates.get(0).month;
            setCurDate(dates.get(0).year,dates.get(0).month);
        }
        iPresenter.changeListData(curYear,curMonth,typeSelectIndex);
    }
}
