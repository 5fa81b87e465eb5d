/*
 * Hosts the calendar search list and connects it to the presenter. The list widget's retry and
 * pull-to-refresh both reload page 1, and scrolling to the end asks for the next page. The
 * presenter answers through the p2v methods, which replace rows, append rows or mark errors on the
 * widget. The first search runs on lazy load, and search() passes each new keyword on. Keywords
 * given before lazy load are kept and used then. The class is registered with the simple router
 * under a string key.
 */
package com.evretra.bls.news.calendarsearch.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendarsearch.interfaces.CalendarSearchMVP;
import com.evretra.bls.news.calendarsearch.presenter.ImpCalendarSearchPresenter;
import com.evretra.bls.news.entity.CalendarSearchModelBean;
import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.IBaseSearch;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.listdataview.ListDataConfig;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;

import java.util.List;

@SimpleRouterClassRegister(key = "CALENDAR_SEARCH_FRAGMENT_KEY", type = 1)
public class CalendarSearchFragment extends BaseLazyFragment implements CalendarSearchMVP.IView, IBaseSearch {

    BlsDataListView mDataListView;
    /**
     * Created with the fragment, so the presenter and its model exist before any view is inflated;
     * attachPresenter hands this same instance to the base class.
     */
    private final CalendarSearchMVP.IPresenterSub iPresenter = new ImpCalendarSearchPresenter(this);
    private CalendarSearchAdapter mAdapter;


    @Override
    protected void bindView(Object obj, View view) {
        mDataListView = view.findViewById(R.id.data_list_view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.calendar_search_fragment_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    private void initView() {
        // The adapter is shared with p2vShowSearchContent, which sets the highlight terms on it.
        mAdapter = new CalendarSearchAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataListView.setLayoutManager(linearLayoutManager);
        mDataListView.setAdapter(mAdapter);

        ListDataConfig config = mDataListView.getConfig();
        config.setHeader(new BlsRefreshHeader(getContext()));
        config.setFooter(new BlsRefreshFooter(p2vGetContext()));
        config.setShowBottomLimitSize(4);
        mDataListView.setConfig(config);
        mDataListView.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                iPresenter.v2pGetFirst();
            }

            @Override
            public void onLoadMore() {
                iPresenter.v2pGetNext();
            }

            @Override
            public void onRefresh() {
                iPresenter.v2pGetFirst();
            }
        });
        mDataListView.setEmpty(2);
    }

    @Override
    protected void onLazyLoad() {
        // Marks the presenter initialized so later keyword changes search right away; if no
        // keyword has been given yet, nothing is requested.
        iPresenter.v2pSearch();
    }

    @Override
    public void search(String content) {
        // Before lazy load this only stores the keyword; afterwards it clears paging and loads
        // page 1 for the new keyword.
        iPresenter.v2pSetInitData(content);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    public void p2vUpdateFirstList(List<CalendarSearchModelBean> CalendarSearchModelBeanList) {
        // Called by the presenter for page 1 results only.
        mDataListView.setFirstData(CalendarSearchModelBeanList);
    }

    @Override
    public void p2vUpdateMoreList(List<CalendarSearchModelBean> CalendarSearchModelBeanList) {
        // Called for every page after the first.
        mDataListView.addMoreData(CalendarSearchModelBeanList);
    }

    @Override
    public void p2vUpdateNetFailure(boolean isNetFailure) {
        // Reached only while no page 1 data is kept.
        mDataListView.showError(isNetFailure);
    }

    @Override
    public void p2vRefreshData() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void p2vRefreshData(int position) {
        mAdapter.notifyItemChanged(position, 1);
    }

    @Override
    public void p2vOpenNewsShare(CalendarSearchModelBean CalendarSearchModelBean) {

    }

    @Override
    public void p2vShowMessageAndFinishLoad(String message) {
        // Used when rows are already shown: the message appears, the loading indicator ends and
        // the list stays.
        p2vShowMessage(message);
        mDataListView.finishLoad();
    }

    @Override
    public void p2vShowSearchContent(String content, String[] ikSearch) {
        // Guards against a callback that arrives before initView has created the adapter; in that
        // case the terms are not applied.
        if(mAdapter == null){
            return;
        }
        // The presenter calls this before p2vUpdateFirstList, so the new rows bind with the new
        // highlight terms.
        mAdapter.setSearchContent(content);
        mAdapter.setIkAnalyzeSearchTerms(ikSearch);
    }
}
