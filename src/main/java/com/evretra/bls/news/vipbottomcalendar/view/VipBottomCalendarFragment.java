/*
 * Shows a list of calendar entries in a lazily loaded fragment whose data comes from an
 * ImpVipBottomCalendarPresenter built with this fragment as its view. onViewCreated finds the list
 * view and wires its retry and refresh callbacks to the presenter's v2pGetData, and onLazyLoad
 * shows the loading state and makes the first request. The presenter answers through the p2v
 * methods with empty, error or data. The adapter exists only after the first p2vShowData call, and
 * the refresh calls and the reminder dialog's listener redraw rows through that shared adapter.
 */
package com.evretra.bls.news.vipbottomcalendar.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendardate.view.CalendarDateActivity;
import com.evretra.bls.news.calendarlist.view.CalendarDataAdapter;
import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.entity.CalendarReminderBean;
import com.evretra.bls.news.vipbottomcalendar.interfaces.VipBottomCalendarMVP;
import com.evretra.bls.news.vipbottomcalendar.presenter.ImpVipBottomCalendarPresenter;
import com.evretra.bls.news.widget.NewsTimerReminderDialog;
import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.dialog.VarietiesDialog;
import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent;
import com.evretra.bls.uilib.module.news.entity.CalendarVarietiesBean;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;

import java.util.List;

@SimpleRouterClassRegister(key = "VIP_MARKET_NEWS_CALENDAR", type = 1)
public class VipBottomCalendarFragment extends BaseLazyFragment implements VipBottomCalendarMVP.IView {

    private CalendarDataAdapter adapter;

    /**
     * Created by the field initializer, so the presenter exists before any view callback;
     * attachPresenter hands this same instance to the base class.
     */
    @NonNull
    private final VipBottomCalendarMVP.IPresenter iPresenter = new ImpVipBottomCalendarPresenter(this);
    private BlsDataListView listView;

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment_vip_bottom_calendar;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = view.findViewById(R.id.list_data);
        initView();
    }


    private void initView() {
        listView.initConfig(p2vGetContext());
        // The automatic bottom view and load-more are turned off, and onLoadMore does nothing, so
        // the fragment loads one page and replaces it on each retry or refresh.
        listView.getConfig().setAutoShowBottom(false);
        listView.getConfig().setAutoEnableLoadMore(false);
        listView.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                iPresenter.v2pGetData();
            }

            @Override
            public void onRefresh() {
                iPresenter.v2pGetData();
            }

            @Override
            public void onLoadMore() {
                //do nothing
            }
        });
    }

    @Override
    public void p2vShowEmpty() {
        listView.showEmpty();
    }

    // 展示数据
    @Override
    public void p2vShowData(List<CalendarDataBean> data) {
        // The layout manager and adapter are set up once, on the first data delivery; later calls
        // only pass the new list to setFirstData.
        if (adapter == null) {
            listView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new CalendarDataAdapter(iPresenter, true);
            listView.setAdapter(adapter);
        }
        listView.setFirstData(data);
    }

    @Override
    public void p2vShowError(boolean isNetworkError, String errorMsg) {
        // errorMsg is not shown; only the network flag picks which error view appears.
        listView.showError(isNetworkError);
    }

    //打开详情
    @Override
    public void p2vOpenDetail(@NonNull CalendarDataBean data) {
        // Returns early when the fragment has no activity; the open call itself uses the base
        // class field mActivity.
        if (getActivity() == null) {
            return;
        }
        CalendarDateActivity.openSelf(mActivity, data);
    }

    @Override
    public void p2vOpenPlatSelect(PlatSelectEvent event, CalendarVarietiesBean data) {
        new VarietiesDialog(p2vGetContext()).builder(event, data).show();
    }

    @Override
    public void p2vOpenReminderDialog(CalendarReminderBean calendarReminderBean, String variety) {
        // When the dialog's listener fires, every row is rebound through the shared adapter.
        new NewsTimerReminderDialog(getActivity()).builder()
                .setCalendarData(calendarReminderBean)
                .setLisenter(() -> adapter.notifyDataSetChanged()).show();
    }

    @Override
    public void p2vRefreshData() {
        // Posting to the list view queues the redraw on the UI thread's message queue, so it runs
        // there whichever thread the presenter calls from.
        listView.post(() -> adapter.notifyDataSetChanged());
    }

    @Override
    public void p2vRefreshDataByIndex(int index) {
        // Same posting as above, but only the row at index is rebound.
        listView.post(() -> adapter.notifyItemChanged(index));
    }

    @Override
    protected void onLazyLoad() {
        // The loading state is shown before the request, so the list has a visible state until a
        // p2v callback replaces it.
        listView.showLoading();
        iPresenter.v2pGetData();
    }

}
