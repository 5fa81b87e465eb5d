/*
 * Holds the watchlist rows and the paging and sort state. It asks the model for pages and pushes
 * the replies to the view. The page counter is increased after each request, so it always holds
 * the next page to ask for. A reply whose sort no longer matches the current one is dropped. On
 * resume, and only for a logged-in user, the account list is loaded after a 400 ms delay. On
 * pause, that pending load is cancelled and AccountOrderManager.disConnectAll is called. EventBus
 * events trigger list refreshes or reconnect the current account.
 */
package com.evretra.bls.market.marketmain.watchlist.presenter;

import android.os.Handler;
import android.os.Looper;

import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.entity.OptionalMarketStockBean;
import com.evretra.bls.market.event.MarketAddMySelectEvent;
import com.evretra.bls.market.marketmain.Helper;
import com.evretra.bls.market.marketmain.other.interfaces.MarketBaseStockListMVP;
import com.evretra.bls.market.marketmain.other.presenter.BaseMarketStockListPresenter;
import com.evretra.bls.market.marketmain.watchlist.interfaces.MarketMyStockListMVP;
import com.evretra.bls.market.marketmain.watchlist.model.ImpMarketMyStockListModel;
import com.evretra.bls.uilib.chat.helper.FXUserHelper;
import com.evretra.bls.uilib.event.DrawerCloseEvent;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.niu.entity.AccountAndOrderBean;
import com.evretra.bls.uilib.module.niu.entity.Ticket;
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager;
import com.evretra.bls.uilib.module.niu.order.AccountOrderRefreshEvent;
import com.evretra.bls.uilib.utils.PageJumpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpMarketMyStockListPresenter extends BaseMarketStockListPresenter implements MarketMyStockListMVP.IPresenter {
    public static final int NOT_VIP_LIMIT = 1000000;
    public static final int LIMIT = 1000000;
    private final MarketMyStockListMVP.IView iView;
    private final MarketMyStockListMVP.IModel iModel;
    /**
     * These are the rows shown so far across all pages. A page-1 reply clears them, later pages
     * are appended, and the base class reads them through getDataBeans.
     */
    private final List<MarketStockDataBean> listBeans;
    /**
     * This is the next page to request. For example, after page 1 is requested it holds 2.
     */
    private int mPageIndex = 1;
    /**
     * Null means no sort. This value and mSortOrder are compared with the values echoed in each
     * success reply.
     */
    private Integer mSortBy = null;
    private Integer mSortOrder = null;
    /**
     * A main-thread handler for the delayed account request. Its queue is cleared on each resume
     * and on pause.
     */
    private Handler resumeRequestHandler;

    public ImpMarketMyStockListPresenter(MarketMyStockListMVP.IView iView) {
        super(iView);
        this.iModel = new ImpMarketMyStockListModel(this);
        this.listBeans = new ArrayList<>();
        this.resumeRequestHandler = new Handler(Looper.getMainLooper());

        this.iView = iView;
        isUserVisible = true;

    }

    @Override
    protected MarketBaseStockListMVP.IModel getIModel() {
        return iModel;
    }


    @Override
    public void v2pInitData() {
        // hasInit gates v2pOnRefresh and the login-change refresh, so neither loads the list
        // before the first init.
        hasInit = true;
        mPageIndex = 1;
        iModel.getMyStocks(mPageIndex++, mSortBy, mSortOrder);
    }

    @Override
    public void sortBy(int t1, int state) {
        // A t1 value not listed leaves no sort field. For example, t1 66 with state 2 gives
        // mSortBy 13 and mSortOrder 0.
        switch (t1) {
            case 66:
                mSortBy = 13;
                break;
            case 65:
                mSortBy = 3;
                break;
            case 39:
                mSortBy = 4;
                break;
            case 72:
                mSortBy = 9;
                break;
            case 47:
                mSortBy = 2;
                break;
            default:
                mSortBy = null;
                break;
        }
        // state 2 sorts ascending, state 1 descending, anything else clears the sort
        if (state == 2) {
            mSortOrder = 0;
        } else if (state == 1) {
            mSortOrder = 1;
        } else {
            // Any other state clears the sort field too, even when t1 matched a case.
            mSortOrder = null;
            mSortBy = null;
        }
        v2pOnRefresh();
    }

    @Override
    public void v2pOnClickItem(MarketStockDataBean item) {
        iView.p2vOpenDetail(item);
    }

    @Override
    public void v2pOnRefresh() {
        if (!hasInit) return;
        mPageIndex = 1;
        iModel.getMyStocks(mPageIndex++, mSortBy, mSortOrder);
    }

    @Override
    public void v2pOnLoadMore() {
        // There is no hasInit check here. After page 1 has been requested, this asks for page 2
        // and leaves the counter at 3.
        iModel.getMyStocks(mPageIndex++, mSortBy, mSortOrder);
    }

    @Override
    public void m2pLoadValueCompleted() {
        if (!isAttach()) {
            return;
        }
        iView.p2vFinishLoad();
    }

    @Override
    public void v2pOnClickAdd() {
        iView.p2vOpenAdd();
    }

    @Override
    public void activateVip() {
        PageJumpUtil.startApplyVip();
    }

    @Override
    public void m2pGetMyWatchlistSuccess(List<OptionalMarketStockBean> list, int pageIndex, Integer sortBy, Integer sortOrder) {
        // Helper.checkExistWatch runs before the attach check, so it runs even when no view is
        // attached.
        Helper.checkExistWatch(list);
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();

        // A reply is ignored when the sort changed after its request. For example, a reply for
        // sortBy 13 that arrives after the sort was cleared updates nothing and does not call
        // p2vFinishLoad.
        if (Objects.equals(mSortBy, sortBy) && Objects.equals(mSortOrder, sortOrder)) {
            List<MarketStockDataBean> waitDetection = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {
                waitDetection.add(new MarketStockDataBean(list.get(i), 1));
            }
            if (pageIndex == 1) {
                listBeans.clear();
            }
            // An empty page shows the empty state only on page 1, and in either case it turns
            // load-more off.
            if (waitDetection.isEmpty()) {
                if (pageIndex == 1) {
                    iView.p2vShowEmptyData();
                }
                iView.enableLoadMore(false);
            } else {
                OptionalMarketStockBean lastBean = list.get(list.size() - 1);
                listBeans.addAll(waitDetection);
                if (pageIndex == 1) {
                    iView.p2vShowData(waitDetection);
                } else {
                    iView.p2vShowMore(waitDetection);
                }
                // The hasNext flag of the page's last row decides whether load-more stays on.
                iView.enableLoadMore(lastBean.isHasNext());
            }
            iView.p2vFinishLoad();
        }
    }

    @Override
    public void m2pGetMyWatchlistError(boolean isNetWorkError, String msg) {
        // A failed load-more gives its page back so the next load-more requests it again.
        if (mPageIndex > 2) {
            // For example, a failed request for page 2 leaves the counter at 3, and this sets it
            // back to 2. After a failed page 1 the counter stays at 2. This runs even when no view
            // is attached.
            mPageIndex--;
        }
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vUpdateNetFailure(isNetWorkError);
        iView.p2vShowMessage(msg);
    }


    @Override
    public void v2pOnResume() {
        super.v2pOnResume();
        if (LoginUtil.isLogin()) {
            // Dropping any pending request means quick pause and resume cycles post only one. The
            // runnable checks isOnResume again because the screen may leave the resumed state
            // within the 400 ms delay.
            resumeRequestHandler.removeCallbacksAndMessages(null);
            resumeRequestHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isOnResume) {
                        iView.setKeepLastExpand(true);
                        v2pGetTradingAccount();
                    }
                }
            }, 400);

        }
    }

    @Override
    public void v2pGetTradingAccount() {
        // Accounts are loaded only for a logged-in user who is not a visitor.
        if (FXUserHelper.INSTANCE.isLogin() && !FXUserHelper.INSTANCE.isVisitor()) {
            iModel.p2mGetAccountAndTick();
        }
    }

    @Override
    public void v2pOnPause() {
        super.v2pOnPause();
        // Account connections are dropped on pause. They are made again only after the accounts
        // are reloaded or a drawer-close or refresh event arrives while resumed.
        AccountOrderManager.INSTANCE.disConnectAll();
        resumeRequestHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public void	v2pGetOrderByAccount(long broker) {
        // The handoff is sent first, but its reply is ignored and the order request does not wait
        // for it.
        iModel.p2mHandOff(broker);
        iModel.p2mGetOrderByAccount(broker);
    }

    @Override
    public void m2pGetOrderByAccountSuccess(long broker, List<Ticket> item, int size) {
        // A null item list becomes an empty list with a total of 0.
        if (item == null) {
            item = new ArrayList<>();
            size = 0;
        }
        iView.p2vUpdateAccountByOrders(broker, item, size);
    }

    @Override
    public void m2pGetOrderByAccountFail(String errorMsg) {
        // The error message is not passed on. The view only updates the account.
        iView.p2vUpdateAccount();
    }


    @Override
    public void m2pGetAccountTickResult(List<AccountAndOrderBean> accountList) {
        if (accountList == null || accountList.isEmpty()) {
            iView.p2vShowNoAccount();
        } else {
            iView.p2vShowTradingAccount(accountList);
            //连接之
            if (isOnResume) {
                // The connection is made only while resumed, so an account reply that arrives
                // after pause does not reconnect.
                AccountOrderManager.INSTANCE.connectCurrentAccount();
            }
        }
    }

    @Override
    protected void refreshUi() {
        iView.p2vRefreshData();
    }

    @Override
    protected List<MarketStockDataBean> getDataBeans() {
        return listBeans;
    }


    @Override
    protected int getUiPageSize() {
        return 8;
    }

    @Override
    public void switchQuoteFieldOnClick() {
        iView.switchQuoteFieldOnClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMySelectChangeEvent(MarketAddMySelectEvent event) {
        if (!isAttach()) {
            return;
        }
        // The watchlist reloads from page 1 after a watchlist change, but v2pOnRefresh does
        // nothing before init.
        v2pOnRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLoginEvent(LoginChangeEvent event) {
        if (!isAttach()) {
            return;
        }
        if (!hasInit) return;
        v2pOnRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDrawerEventClose(DrawerCloseEvent event) {
        if (isOnResume) {
            // After the drawer closes, the current account reconnects, but only while resumed.
            AccountOrderManager.INSTANCE.connectCurrentAccount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveAccountOrderRefresh(AccountOrderRefreshEvent event) {
        if (isOnResume) {
            AccountOrderManager.INSTANCE.connectCurrentAccount();
        }
        // The view refreshes its account orders even when the screen is paused.
        iView.p2vAccountOrderRefresh();
    }
}
