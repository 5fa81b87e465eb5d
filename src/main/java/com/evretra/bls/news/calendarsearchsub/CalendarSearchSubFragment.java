/*
 * Shows calendar-news search results inside a shared sub-search screen, supplying its tab key,
 * title, adapter and JSON parsing to the base fragment. Each fresh result string is parsed here
 * and handed to the presenter, which then appends further pages to that list and asks this view to
 * redraw.
 */
package com.evretra.bls.news.calendarsearchsub;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendarsearch.view.CalendarSearchAdapter;
import com.evretra.bls.news.entity.CalendarSearchModelBean;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSearchAdapter;
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSubSearchFragment;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

/**
 * The registered key equals the string getTab returns, so both name the same tab.
 */
@SimpleRouterClassRegister(type = 1, key = "CALENDAR_SEARCH_FRAGMENT_SUB_KEY")
public class CalendarSearchSubFragment extends BaseSubSearchFragment implements CalendarSearchSubMVP.IView {

    private final CalendarSearchSubMVP.IPresenter iPresenter = new ImpCalendarSearchSubPresenter(this);

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected String getTab() {
        return "CALENDAR_SEARCH_FRAGMENT_SUB_KEY";
    }

    @Override
    protected BaseSearchAdapter<RecyclerView.ViewHolder, CalendarSearchModelBean> getAdapter() {
        return new CalendarSearchAdapter();
    }

    @Override
    protected List<CalendarSearchModelBean> getBeans(String resultStr) {
        List<CalendarSearchModelBean> modelBeans = BLJsonUtils.fromJsonToList(resultStr, CalendarSearchModelBean.class);
        iPresenter.v2pResetData(modelBeans);
        return modelBeans;
    }

    @Override
    protected String getTitle() {
        return BLResUtils.getString(R.string.share_calendar_news_title);
    }

    @Override
    public void searchLoadMore() {
        iPresenter.v2pLoadMore(adapter.getSearchContent());
    }

    @Override
    public void p2vRefreshData() {
        adapter.notifyDataSetChanged();
    }
}
