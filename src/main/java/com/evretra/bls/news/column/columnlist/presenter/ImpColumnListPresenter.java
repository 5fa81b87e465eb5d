/*
 * Mediates between the column list screen and its model. The view sets listType and pageIndex
 * directly, calls v2pGetData, and receives every model result through p2vShowData or
 * p2vUnfollowSuccess. Item taps open author, analyst or topic detail pages, and follow taps first
 * require a login. While a view is attached, the presenter listens for login changes on EventBus
 * and reloads from page one after a login.
 */
package com.evretra.bls.news.column.columnlist.presenter;

import com.evretra.bls.news.column.columnlist.interfaces.ColumnListMVP;
import com.evretra.bls.news.column.columnlist.model.ImpColumnListModel;
import com.evretra.bls.news.column.columnmain.entity.ColumnBaseBean;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.news.entity.SubscriptionNewsColumnModel;
import com.evretra.bls.uilib.utils.PageJumpUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpColumnListPresenter extends ImpBasePresenter implements ColumnListMVP.IPresenter {
    private final ColumnListMVP.IModel iModel = new ImpColumnListModel(this);

    /**
     * List kind: 2 fetches author columns and any other value fetches topics; the activity
     * overwrites it from its intent.
     */
    public int listType = 1;
    public int sortType = 1;
    /**
     * One-based page to request next; the activity raises it for load-more and resets it to 1 on
     * refresh.
     */
    public int pageIndex = 1;
    private final ColumnListMVP.IView iView;

    public ImpColumnListPresenter(ColumnListMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pGetData() {
        if (listType == 2) {
            iModel.m2pGetAuthorList(pageIndex, sortType);
        } else {
            iModel.m2pGetTopicList(pageIndex);
        }
    }

    @Override
    public int v2pGetListType() {
        return listType;
    }

    @Override
    public void m2pGetAuthorListResult(HttpStatusBean httpStatusBean, List<ColumnBaseBean> list) {
        iView.p2vShowData(httpStatusBean, list);
    }

    @Override
    public void m2pGetTopicListResult(HttpStatusBean httpStatusBean, List<ColumnBaseBean> list) {
        iView.p2vShowData(httpStatusBean, list);
    }

    @Override
    public void m2pOnItemClick(ColumnBaseBean item) {
        // Parsed as a float, so "2" and "2.0" both select the author branch; a non-numeric column
        // type throws NumberFormatException.
        if (Float.parseFloat(item.getColumnType()) == 2) {
            iView.p2vPreLoad(item.isAnalyst(), item.getCoverImage());
            if (item.isAnalyst()) {
                PageJumpUtil.toAnalystDetail(item.getId(), item.getHeadImage(), item.getCoverImage());
            } else {
                PageJumpUtil.toWriterDetail(item.getId(), item.getHeadImage(), item.getCoverImage());
            }
        } else {
            PageJumpUtil.toTopicDetail(item.getId(), item.getHeadImage());
        }
    }

    @Override
    public void m2pUnfollowSuccess(int position) {
        // The reply may land after the screen detached, and it is dropped then.
        if (!isAttach()) return;
        iView.p2vUnfollowSuccess(position);
    }

    @Override
    public void m2pFollowAuthor(SubscriptionNewsColumnModel model) {
        if (!LoginUtil.isLogin()) {
            // A logged-out tap only opens login; the follow is not sent and nothing is queued for
            // after login.
            PageJumpUtil.startLogin(0);
        } else {
            iModel.m2pSubscriptionNewsColumn(model);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLoginEvent(LoginChangeEvent event) {
        if (!isAttach()) return;
        // Only a login reloads, and it starts again from the first page; a logout leaves the list as it
        // is.
        if (event.isLogin()) {
            pageIndex = 1;
            v2pGetData();
        }
    }

    @Override
    public void attachView(IBaseView iBaseView) {
        super.attachView(iBaseView);
        // The check avoids EventBus's error on registering the same subscriber twice when
        // attachView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void detachView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.detachView();
    }
}
