/*
 * Runs a two-stage keyword search. First it asks the Flutter API channel for matching trading
 * accounts and keeps at most three of them along with the full count. Then it posts the keyword to
 * the complex search API, attaches the account result to the reply, and hands it to the presenter.
 * The searchContent field holds the latest query, and the HTTP callbacks drop replies whose query
 * no longer matches. Whether the account stage succeeds, fails to parse, or returns a channel
 * error, it always moves on to the HTTP stage.
 */
package com.evretra.bls.maincontainer.search.subsearch.model;

import android.text.TextUtils;

import com.evretra.bls.maincontainer.search.entity.SearchSubReqBean;
import com.evretra.bls.maincontainer.search.entity.SearchSubReturnBean;
import com.evretra.bls.maincontainer.search.subsearch.interfaces.SubSearchMVP;
import com.evretra.bls.maincontainer.search.subsearch.user.bean.TradingAccountBean;
import com.evretra.bls.maincontainer.search.subsearch.user.bean.UserComplexModelBean;
import com.evretra.bls.uilib.flutter.BlsFlutter;
import com.evretra.bls.uilib.flutter.channels.OnChannelResult;
import com.evretra.bls.uilib.module.common.api.SearchApi;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ImpSubSearchModel implements SubSearchMVP.IModel {
    /**
     * Receives every result; fixed at construction.
     */
    private final SubSearchMVP.IPresenter iPresenter;
    /**
     * The query of the latest search. Replies to an earlier query are dropped.
     */
    private String searchContent;

    public ImpSubSearchModel(SubSearchMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mSearch(String searchContent) {
        // Set before any request starts, so replies that come back later compare against the
        // newest query.
        this.searchContent = searchContent;
        searchFxUser(searchContent);
    }

    /**
     * userData comes from the account stage and replaces any user section in the server reply.
     */
    public void fbSearch(String searchContent, SearchSubReturnBean.ComplexModelBean userData) {
        SearchSubReqBean searchReqBean = new SearchSubReqBean();
        searchReqBean.setKeyword(searchContent);
        SearchApi.postSearchComplex(BLJsonUtils.toJson(searchReqBean), new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Drops stale replies. For example, if "gold" is sent and then "golden", a late
                // reply for "gold" no longer matches the field and is ignored.
                if (!TextUtils.equals(searchContent, ImpSubSearchModel.this.searchContent)) return;
                // Only this sub code is parsed as a result; any other code goes to the presenter
                // with its code and message.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    SearchSubReturnBean returnBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), SearchSubReturnBean.class);
                    returnBean.setUserComplexModel(userData);
                    iPresenter.m2pGetSuccess(returnBean);
                } else {
                    iPresenter.m2pGetFailure(returnModel.getSubCode(), returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean netError, int code, String msg) {
                // Errors for a superseded query are dropped in the same way.
                if (!TextUtils.equals(searchContent, ImpSubSearchModel.this.searchContent)) return;
                iPresenter.m2pGetNetError(netError, msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public void searchFxUser(String searchContent) {
        BlsFlutter.getFlutterBoostBinding().getApiChannel().searchAccountByKeyword(searchContent, new OnChannelResult<String>() {

            @Override
            public void onSuccess(String result) {
                // Default of an empty list with total 0, so a missing body or a parse exception
                // leaves the user tab empty.
                SearchSubReturnBean.ComplexModelBean userModel = new SearchSubReturnBean.ComplexModelBean(new ArrayList<>(), 0);
                try {
                    ReturnModel returnBean = BLJsonUtils.fromJson(result, ReturnModel.class);
                    if (returnBean.getBodyMessage() != null) {
                        List userList = BLJsonUtils.fromJsonToList(returnBean.getBodyMessage(), TradingAccountBean.class);

                        // 最多取前 3 个账户，total 保留总数
                        int size = Math.min(userList.size(), 3);
                        ArrayList newList = new ArrayList();
                        for (int i = 0; i < size; i++) {
                            newList.add((TradingAccountBean) userList.get(i));
                        }

                        // The bean is converted to ComplexModelBean by serializing and reparsing,
                        // so the two classes need JSON-compatible fields. With 5 matches, the list
                        // holds 3 and total stays 5.
                        String userJson = BLJsonUtils.toJson(new UserComplexModelBean(newList, userList.size()));
                        userModel = BLJsonUtils.fromJson(userJson, SearchSubReturnBean.ComplexModelBean.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs in finally so that an exception still leads to the complex search,
                    // carrying whatever userModel held at that point.
                    fbSearch(searchContent, userModel);
                }
            }

            @Override
            public void error(String errCode, String errMsg, Object details) {
                // A failed account lookup still runs the complex search, with an empty user
                // section.
                fbSearch(searchContent, new SearchSubReturnBean.ComplexModelBean(new ArrayList(), 0));
            }

        });
    }

}
