/*
 * Drives the paged indicator search for the add screen. v2pSearch stores the query, resets to page
 * 1 and asks the model for that page. m2pSearchSuccess then either replaces the result list and
 * shows the first page or the empty state, or appends later pages to the view. curPage only
 * advances when a page brings results, so v2pGetNext repeats a page that came back empty.
 * isShowHot is set while the user edits the query and stops selection events from redrawing rows
 * of stale results.
 */
package com.evretra.bls.data.economics.add.search.presenter;

import com.evretra.bls.data.economics.add.search.interfaces.EconomicsAddMVP;
import com.evretra.bls.data.economics.add.search.model.ImpEconomicsAddModel;
import com.evretra.bls.data.entity.EconomicDataBean;
import com.evretra.bls.data.entity.EconomicDataReturnBean;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ImpEconomicsAddPresenter extends AbstractBaseEconomicsAddPresenter implements EconomicsAddMVP.IPresenter{
    /**
     * Built in a field initializer with this presenter as the callback target. The same instance
     * is handed to the base class through setModel in the constructor.
     */
    private final EconomicsAddMVP.IModel iModel = new ImpEconomicsAddModel(ImpEconomicsAddPresenter.this);
    private final EconomicsAddMVP.IView iView;
    private List<EconomicDataBean> searchBeans = new ArrayList<>();
    /**
     * Maximum query length shown in the empty state. For example, an eight-character query
     * "abcdefgh" is shown as "abcdef...".
     */
    private static final int MAX_SEARCH_RESULT_COUNT = 6;
    private String searchContent;
    private boolean isShowHot = true;
    /**
     * Index of the last page that returned results. It is the base for the next load-more request.
     */
    private int curPage = 1;
    public ImpEconomicsAddPresenter(EconomicsAddMVP.IView iView) {
        super(iView);
        this.iView = iView;
        setModel(iModel);
    }
    @Override
    public void v2pSearch(String content) {
        isShowHot = false;
        curPage = 1;
        searchContent = content;
        // The literal 1 matches the reset of curPage just above.
        iModel.p2mSearch(1,searchContent);
    }

    @Override
    public void v2pShowHot() {
         // Only the flag changes; searchBeans keeps the previous results.
         isShowHot = true;
    }

    @Override
    public void v2pGetFirst() {
        // Re-runs the stored query from page 1. It is used by both retry and pull-to-refresh.
        v2pSearch(searchContent);
    }

    @Override
    public void v2pGetNext() {
        // curPage itself changes only in m2pSearchSuccess, once the requested page has arrived
        // with results.
        iModel.p2mSearch(curPage + 1,searchContent);
    }

    @Override
    public void m2pSearchSuccess(EconomicDataReturnBean bean) {
        if(!isAttach())
            return;
        List<EconomicDataBean> results = bean.getPageDatas();
        // A null page list counts as no result for any page index.
        if(results == null){
            //显示空状态
            iView.p2vShowSearchNoResult(searchContent.length() > MAX_SEARCH_RESULT_COUNT ? (searchContent.substring(0, MAX_SEARCH_RESULT_COUNT) + "...") : searchContent);
        }else if(bean.getPageIndex() == 1){
            if(results.size() > 0){
                curPage = bean.getPageIndex();
            }
            // searchBeans holds only the page-1 results. Later pages go straight to the view, so
            // refreshMySelection can only find rows from the first page.
            searchBeans.clear();
            searchBeans.addAll(results);
            if(searchBeans.size() > 0){
                iView.p2vShowSearchFirst(searchContent,bean.getIkAnalyzeSearchTerms(),searchBeans);
            }else{
                iView.p2vShowSearchNoResult(searchContent.length() > MAX_SEARCH_RESULT_COUNT ? (searchContent.substring(0, MAX_SEARCH_RESULT_COUNT) + "...") : searchContent);
            }
        }else{
            if(results.size() > 0){
                curPage = bean.getPageIndex();
            }
            iView.p2vShowSearchNext(results);
        }
    }

    @Override
    public void m2pSearchNetError(boolean isNoNetwork,String message) {
        if(!isAttach())
            return;
        // With nothing shown yet, the whole list switches to the error state. Otherwise the
        // existing results stay, and only a message appears and the load ends.
        if(BLCollectionUtils.isEmpty(searchBeans)){
            iView.p2vUpdateNetFailure(isNoNetwork);
        }else{
            iView.p2vShowMessageAndFinishLoad(message);
        }
    }

    @Override
    protected void refreshMySelection(EconomicDataBean bean, boolean isAdd) {
        // indexOf depends on EconomicDataBean equality. It returns -1 when the changed bean is not
        // among the first-page results.
        int index = searchBeans.indexOf(bean);
        if(index == -1||isShowHot)
            return;
        iView.p2vRefresh(index);
    }
}
