/*
 * Presenter for a stock's flash-news list that plugs in ImpMarkDetailFlashModel and pages by time.
 * v2pGetFirst asks for items up to the current moment, and v2pGetNext asks for items up to the
 * oldest loaded item; both send the stockId given through setStockId. The inherited isLoading flag
 * stops a second request from starting while one is running. Pushed FlashBean events are filtered
 * and merged into the loaded list on the main thread.
 */
package com.evretra.bls.news.flashlist.router;

import com.evretra.bls.news.flashlist.interfaces.FlashListMVP;
import com.evretra.bls.news.flashlist.presenter.ImpFlashListPresenter;
import com.evretra.bls.news.utils.NewsHelper;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.utils.DateUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpMarkDetailFlashPresenter extends ImpFlashListPresenter {
    /**
     * Null until setStockId is called; whatever value it holds is sent as is with every page
     * request.
     */
    private String stockId;

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public ImpMarkDetailFlashPresenter(FlashListMVP.IView iView) {
        super(iView);
    }

    @Override
    protected FlashListMVP.IModel createModel() {
        return new ImpMarkDetailFlashModel(this);
    }

    @Override
    public void v2pInitData() {
        super.v2pInitData();
    }

    @Override
    public void v2pGetFirst(boolean needShowNewMsg) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Saved in the inherited firstLoadTimeStamp and also sent as the time anchor of the first
        // page.
        firstLoadTimeStamp = DateUtils.getMills();
        this.needShowNewMsgNum = needShowNewMsg;
        if (iModel instanceof ImpMarkDetailFlashModel) {
            ((ImpMarkDetailFlashModel) iModel).p2mGetDataByStockId(isImportant, stockId, firstLoadTimeStamp);

        }
        // Radio config is fetched only while the inherited isFirst flag is set, in addition to the
        // page request.
        if (isFirst) {
            iModel.p2mGetRadioConfig();
        }
    }

    @Override
    public void v2pGetNext() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        // The cursor is the releasedDate of the last item in flashBeans. For example, a last item
        // released at 5000 requests the page from 5000. A null or empty list falls back to the
        // current time, as on a first load.
        long time = flashBeans == null || flashBeans.size() <= 0 ? DateUtils.getMills() : flashBeans.get(flashBeans.size() - 1).getReleasedDate();
        if (iModel instanceof ImpMarkDetailFlashModel) {
            ((ImpMarkDetailFlashModel) iModel).p2mGetDataByStockId(isImportant, stockId,time);

        }
    }
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDataInThreadEvent(FlashBean model) {
        // Runs on the main thread. Pushed items are ignored until a first page exists, and
        // must be market news. In important-only mode, non-important items are dropped.
        if (!isAttach()) return;
        if (flashBeans.size() == 0) return;
        if (!model.getMarketData()) return;
        if(!model.isNews()){return;}
        if (isImportant && !model.isImportant()) return;
        // The pushed item is handed to NewsHelper together with the shared flashBeans list, and
        // then the view redraws the whole list.
        NewsHelper.getInstance().addModel(flashBeans,model);
        iView.p2vRefreshData();
    }
}
