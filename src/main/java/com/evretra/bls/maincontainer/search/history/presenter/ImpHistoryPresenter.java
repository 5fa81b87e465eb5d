/*
 * Runs the search-history screen. It loads saved searches from the model, asks the model for hot
 * keywords, gets them back through m2pGetHotSuccess, and pushes both lists to the view. The
 * history list it last loaded is kept so that a single entry can be deleted by matching its text.
 * The ad list set by the view lines up with the first rows of the hot list, so a clicked index
 * decides whether the click opens an ad or runs a keyword search.
 */
package com.evretra.bls.maincontainer.search.history.presenter;

import android.text.TextUtils;

import com.evretra.bls.maincontainer.search.history.interfaces.HistoryMVP;
import com.evretra.bls.maincontainer.search.history.model.ImpHistoryModel;
import com.evretra.bls.maincontainer.search.history.view.HistoryClickResult;
import com.evretra.bls.uilib.ad.bean.AdInfo;
import com.evretra.bls.uilib.ad.core.AdPageHelper;
import com.evretra.bls.uilib.ad.core.AdStatusUploader;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.common.db.QueryForHistory;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImpHistoryPresenter extends ImpBasePresenter implements HistoryMVP.IPresenter {
    /**
     * The model gets this presenter so it can call m2pGetHotSuccess when the remote hot keywords
     * arrive.
     */
    private final HistoryMVP.IModel iModel = new ImpHistoryModel(this);
    private final HistoryMVP.IView iView ;
    private static final int KEYWORD_LIMIT = 20; //关键字限制大小
    /**
     * Holds the list that v2pRefreshData last loaded; per-entry deletion edits this list, so a
     * refresh must come first.
     */
    private List<QueryForHistory> historyList;
    List<AdInfo> adInfoList = new ArrayList<>();

    public ImpHistoryPresenter(HistoryMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pRefreshData() {
        historyList = iModel.p2mFindHistoryContent();
        // Reverses in place, so the view gets the entries in the opposite order to the one the
        // model returned.
        Collections.reverse(historyList);
        if (BLCollectionUtils.isEmpty(historyList)){
            iView.p2vShowEmptyHistory();
        }else {
            iView.p2vShowHistory(historyList);
        }
    }

    @Override
    public void v2pInitData(String searchTag) {
        // The hot keywords come back later through m2pGetHotSuccess; the search tag below does not
        // wait for them.
        iModel.p2mFindHotFromRemote();
        if (searchTag != null) {
            // A 25-character tag is cut to its first 20 characters. A tag of 20 or fewer passes
            // through whole, and this includes an empty tag.
            String str = searchTag.length() <= KEYWORD_LIMIT ? searchTag : searchTag.substring(0, KEYWORD_LIMIT);
            iView.p2vSearch(str);
        }
    }

    @Override
    public void m2pGetHotSuccess( List<QueryForHistory> list) {
        // The result can arrive after the view has detached; in that case it is dropped.
        if (!isAttach()){
            return;
        }
        v2pRefreshData();
        if (BLCollectionUtils.isEmpty(list)){
            iView.p2vShowEmptyHot();
        }else {
            iView.p2vShowHot(list);
        }
    }

    @Override
    public void v2pOnClickHistoryDel() {
        // Only the database and the view are cleared; historyList itself is left as it was.
        iModel.p2mDelAllHistoryContentInDB();
        iView.p2vShowEmptyHistory();
    }

    @Override
    public void v2pOnClickHistoryDel(String str) {
        // Only the first entry with matching text is removed, from both the database and the
        // cached list, before the list is drawn again.
        for (int i = 0;i<historyList.size();i++){
            if (TextUtils.equals(str,historyList.get(i).getSearchContent())){
                iModel.p2mDelHistoryContentInDB(historyList.get(i));
                historyList.remove(i);
                break;
            }
        }
        if (BLCollectionUtils.isEmpty(historyList)){
            iView.p2vShowEmptyHistory();
        }else {
            iView.p2vShowHistory(historyList);
        }
    }

    @Override
    public void setAdList(List<AdInfo> adList) {
        adInfoList = adList;
    }

    @Override
    public void v2pSearch(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        iModel.p2mSaveSearchContent(str);
    }

    @Override
    public void v2pOnClickItem(HistoryClickResult result) {
        // Ads fill the first rows of the hot list in the same order as adInfoList, so an index
        // below its size is an ad row. An ad with a jump parameter or URL opens its page, and
        // otherwise its keyword is searched. The ad entry is reported either way.
        if (result.index < adInfoList.size()) {
            AdInfo adInfo = adInfoList.get(result.index);
            if (!adInfo.getJumpParam().isEmpty() || !adInfo.getJumpUrl().isEmpty()) {
                AdPageHelper.INSTANCE.enterAdPage(adInfo);
            } else {
                iView.p2vSearch(result.history.getSearchContent());
            }
            AdStatusUploader.INSTANCE.adEnter(adInfo.getId());
        } else {
            iView.p2vSearch(result.history.getSearchContent());
        }
    }
}
