/*
 * Hosts the data search list and acts as the view for ImpDateSearchPresenter. The presenter is
 * created with the fragment, the list and adapter are set up in onViewCreated, and the first
 * search runs on lazy load. Keywords arriving through search() start a search at once only after
 * that first load. List events map to presenter calls: retry and refresh reload page 1, and
 * load-more asks for the next page. Presenter results reach the list view as first data, more
 * data, an error or a finished load.
 */
package com.evretra.bls.data.search.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.data.search.interfaces.DateSearchMVP;
import com.evretra.bls.data.search.presenter.ImpDateSearchPresenter;
import com.evretra.bls.data.utils.MacroDataHelper;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.IBaseSearch;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.macrodata.db.ImportantDataBean;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.listdataview.ListDataConfig;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;

import java.util.List;

/**
 * Description :搜索界面
 */
@SimpleRouterClassRegister(
        key = "DATA_SEARCH_FRAGMENT_KEY",
        type = 1)
public class DateSearchFragment extends BaseLazyFragment
        implements DateSearchMVP.IView,IBaseSearch {

    /**
     * Created at field initialisation, so the presenter exists before lifecycle callbacks and
     * before search() can be called.
     */
    private final DateSearchMVP.IPresenter iPresenter = new ImpDateSearchPresenter(this);
    private DataSearchListAdapter mAdapter;

    BlsDataListView mDatalistView;

    @Override
    protected void bindView(Object target, View v) {
        mDatalistView = v.findViewById(R.id.data_list_view);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_fragment_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the helper that p2vOnOpenDetail uses to open an item.
        MacroDataHelper.getInstance().init();
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected void onLazyLoad() {
        // Sets the presenter's init flag and requests page 1 of any keyword that search() already
        // stored.
        iPresenter.v2pSearch();
    }

    private void initView() {
        // The presenter also handles row clicks, which the adapter forwards to v2pOnClickItem.
        mAdapter = new DataSearchListAdapter(iPresenter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDatalistView.setLayoutManager(layoutManager);
        mDatalistView.setAdapter(mAdapter);
        ListDataConfig config = mDatalistView.getConfig();
        config.setHeader(new BlsRefreshHeader(getContext()));
        config.setFooter(new BlsRefreshFooter(p2vGetContext()));
        config.setShowBottomLimitSize(6);
        mDatalistView.setConfig(config);
        mDatalistView.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                // Retry and refresh both reload page 1, and in the presenter's success path that
                // replaces the list.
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
        mDatalistView.setEmpty(2);
    }


    @Override
    public void p2vUpdateFirstList(List<ImportantDataBean> beans) {
        mDatalistView.setFirstData(beans);
    }

    @Override
    public void p2vUpdateMoreList(List<ImportantDataBean> beans) {
        mDatalistView.addMoreData(beans);
    }

    @Override
    public void p2vUpdateNetFailure(boolean netError) {
        mDatalistView.showError(netError);
    }

    @Override
    public void p2vShowMessageAndFinishLoad(String msg) {
        p2vShowMessage(msg);
        mDatalistView.finishLoad();
    }

    /**
     * 高亮搜索字段
     *
     * @param searchContent:搜索内容
     * @param searchTerms   高亮的分词集合
     */
    @Override
    public void p2vShowSeachContent(String searchContent, String searchTerms[]) {
        // Called from the presenter's page-1 path; if the list is not set up yet, the highlight
        // settings are skipped.
        if (mAdapter == null) {
            return;
        }
        mAdapter.setSearchContent(searchContent);
        mAdapter.setIkAnalyzeSearchTerms(searchTerms);
    }

    @Override
    public void p2vOnOpenDetail(ImportantDataBean bean) {
        // A detached fragment has no activity to start from, so the click is ignored.
        if(getActivity()==null){
            return;
        }
        MacroDataHelper.getInstance().openActivity(getActivity(),bean);
    }


    @Override
    public void search(String searchValue) {
        // Before the first lazy load this only stores the keyword; afterwards it resets paging and
        // searches at once.
        iPresenter.v2pSetInitData(searchValue);
    }
}
