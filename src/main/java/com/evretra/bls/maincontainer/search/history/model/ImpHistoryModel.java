/*
 * Keeps search history and hot keywords in one local store through QueryForHistoryDao, told apart
 * by a type code: 1 for searches saved here, 2 for hot keywords. History reads, saves and deletes
 * run synchronously. Hot keywords are fetched from the server and cached, with the local copy used
 * as a fallback. Results go to the presenter passed in at construction.
 */
package com.evretra.bls.maincontainer.search.history.model;

import android.text.TextUtils;

import com.evretra.bls.maincontainer.search.entity.SearchHotBean;
import com.evretra.bls.maincontainer.search.history.interfaces.HistoryMVP;
import com.evretra.bls.uilib.module.common.api.SearchApi;
import com.evretra.bls.uilib.module.common.db.QueryForHistory;
import com.evretra.bls.uilib.module.common.db.QueryForHistoryDao;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ImpHistoryModel implements HistoryMVP.IModel {

    private final HistoryMVP.IPresenter iPresenter;

    public ImpHistoryModel(HistoryMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public List<QueryForHistory> p2mFindHistoryContent() {

        return QueryForHistoryDao.findHistoryContent(1, 10);
    }

    @Override
    public void p2mDelHistoryContentInDB(QueryForHistory queryForHistory) {
        QueryForHistoryDao.delHistoryContent(queryForHistory);
    }

    @Override
    public void p2mDelAllHistoryContentInDB() {
        // Clears only type-1 rows, so cached hot keywords stay in place.
        QueryForHistoryDao.delAllHistoryContent(1);
    }

    @Override
    public void p2mSaveSearchContent(String queryContent) {

        try {
            // Any identical existing entry is deleted before saving, so repeating a search keeps
            // one row instead of a duplicate.
            QueryForHistory queryForHistory = QueryForHistoryDao.findHistory(1,queryContent);
            if (queryForHistory != null ) {
                QueryForHistoryDao.delHistoryContent(queryForHistory);
            }

            QueryForHistoryDao.saveQueeryContent(new QueryForHistory(1, queryContent));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<QueryForHistory> findHot() {
        return QueryForHistoryDao.findHistoryContent(2, 10);
    }

    @Override
    public void p2mFindHotFromRemote() {
        //请示后台，获取热门搜索

        SearchApi.getHotKeyword(new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only subCode 1000000 counts as success; any other code falls back to the cached
                // type-2 rows, as a network error does.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    List<SearchHotBean> temp = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), SearchHotBean.class);
                    List<QueryForHistory> queryForHistoryList = new ArrayList<>();
                    for (int i = 0; i < temp.size(); i++) {
                        queryForHistoryList.add(new QueryForHistory(2, temp.get(i).getHotKeyword()));
                    }
                    // Old type-2 rows are removed before the new ones are saved, so the cache
                    // holds only the latest server list; if the server returns no entries, the
                    // cache ends up empty.
                    QueryForHistoryDao.delAllHistoryContent(2);//清除旧数据

                    QueryForHistoryDao.saveQueeryContent(queryForHistoryList);//保存新数据
                    // The presenter gets the freshly built list rather than a re-read from the
                    // database.
                    iPresenter.m2pGetHotSuccess(queryForHistoryList);
                } else {
                    iPresenter.m2pGetHotSuccess(findHot());
                }
            }

            @Override
            public void onError(boolean isNetError, int code, String msg) {
                iPresenter.m2pGetHotSuccess(findHot());
            }
        });

    }

}
