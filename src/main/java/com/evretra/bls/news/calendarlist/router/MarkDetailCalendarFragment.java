/*
 * Shows the calendar list for one instrument, reachable through the simple router under the key
 * MARKET_DETAIL_CALENDAR_FRAGMENT. attachPresenter builds the stock-scoped presenter and also
 * stores it as iPresenter. initOnCreate then passes it the date and stock id from the arguments,
 * so it depends on attachPresenter having run first. onViewCreated starts the loading animation
 * and fires the only load, since pull-to-refresh is disabled and the lazy-load hook does nothing.
 */
package com.evretra.bls.news.calendarlist.router;

import android.os.Bundle;
import android.view.View;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendarlist.view.CalendarListFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.LogUtil;

import java.util.Calendar;

@SimpleRouterClassRegister(key = "MARKET_DETAIL_CALENDAR_FRAGMENT", type = 1)
public class MarkDetailCalendarFragment extends CalendarListFragment {

    private ImpMarkDetailCalendarPresenter detailCalendarPresenter;
    private String stockId;

    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment_calendar_mark_detail;
    }

    @Override
    protected void setAppBarScrollable() {
    }

    @Override
    public IBasePresenter attachPresenter() {
        detailCalendarPresenter = new ImpMarkDetailCalendarPresenter(this);
        iPresenter = detailCalendarPresenter;
        return iPresenter;
    }

    @Override
    protected void initOnCreate() {
        if (getArguments() != null) {
            // The date arrives as a serialized Calendar under "action_tag", and the stock id under
            // "stockId" in the same bundle.
            Calendar calendar = (Calendar) getArguments().getSerializable("action_tag");
            detailCalendarPresenter.v2pSetDate(calendar);
            Bundle bundle = getArguments();
            if (bundle != null) {
                stockId = bundle.getString("stockId");
                LogUtil.i("品种 = ", stockId);
            }
        } else {
            // Without arguments the list opens on the current date and the stock id stays null.
            detailCalendarPresenter.v2pSetDate(DateUtils.getCalendar());
        }
        detailCalendarPresenter.setStockId(stockId);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        mDatalistView.setEnableRefresh(false);
        mDatalistView.startAnim();
        iPresenter.v2pLoadData();
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void bindView(Object bundle, View view) {
        super.bindView(bundle, view);
    }
}
