/*
 * Holds the current rate list for the screen and keeps it live through pushed quotes. A fetch
 * result replaces the list and is shown. A background task then rebuilds an id-to-position map and
 * the subscription strings, posting a subscribe event only while the screen is visible. Quotes
 * arrive on EventBus background threads and patch the matching bean in place before one row is
 * redrawn. The list swap, the map rebuild and the quote lookup each run under the lock on this
 * presenter.
 */
package com.evretra.bls.vip.forexrate.presenter;

import android.util.ArrayMap;

import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.entity.VipZmqBean;
import com.evretra.bls.uilib.entity.VipZmqSubEvent;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.push.event.ZmqEvent;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.vip.forexrate.interfaces.ForexRateMVP;
import com.evretra.bls.vip.forexrate.model.ImpForexRateModel;
import com.evretra.bls.vip.view.ForexRateBean;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.EventBusUtil;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpForexRatePresenter extends ImpBaseEventBusPresenter implements ForexRateMVP.IPresenter {
    private final ForexRateMVP.IModel iModel = new ImpForexRateModel(this);
    private final ForexRateMVP.IView iView;
    /**
     * Together with periods, this is what v2pGetData sends before the first v2pChangeParameter
     * call.
     */
    private String currency = "";
    private int periods = 0;
    private List<ForexRateBean> beanList;
    private List<String> ids;
    /**
     * Maps a bean id to its index in beanList so a pushed quote finds its row without scanning;
     * while null or empty, quotes are ignored.
     */
    private ArrayMap<Integer, Integer> idMaps;
    private boolean visible;

    public ImpForexRatePresenter(ForexRateMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pGetData() {
        getData();
    }

    private void getData() {
        iModel.p2mGetData(currency, periods, LoginUtil.getUserId());
    }

    @Override
    public void m2pGetDataSuccess(List<ForexRateBean> beanList) {
        if (!isAttach()) {
            return;
        }
        if (BLCollectionUtils.isEmpty(beanList)) {
            iView.p2vShowEmpty();
            return;
        }
        synchronized (this) {
            this.beanList = beanList;
            // Clearing the map when the list is swapped stops quotes from writing into positions
            // of the old list until subStr rebuilds it.
            if (idMaps != null) {
                idMaps.clear();
            }
        }
        iView.p2vShowData(beanList);
        SimpleTask.runInBackground(this::subStr);
    }

    @Override
    public void m2pGetDataFailure(boolean showBtn, String msg) {
        if (!isAttach()) {
            return;
        }
        iView.p2vShowError(showBtn, msg);
    }

    /**
     * 切换过滤器条件时候
     */
    @Override
    public void v2pChangeParameter(int types, String currency) {
        periods = types;
        this.currency = currency;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onReceive(VipZmqBean vipZmqBean) {
        if (vipZmqBean == null) {
            return;
        }
        synchronized (this) {
            if (beanList == null || beanList.size() < 1 || idMaps == null) {
                return;
            }
            // Example: if bean id 42 sits at index 3, idMaps gives 3, that bean is updated and row
            // 3 redrawn; ids not in the list are dropped.
            if (idMaps.containsKey(vipZmqBean.getId())) {
                ForexRateBean bean = beanList.get(idMaps.get(vipZmqBean.getId()));
                if (StringUtil.isEquals(bean.getLatestPrice(), vipZmqBean.getLatest_price())
                        && StringUtil.isEquals(bean.getUpsDowns(), vipZmqBean.getUps_downs())) {
                    return;
                }
                bean.setUpsDowns(vipZmqBean.getUps_downs());
                bean.setLatestPrice(vipZmqBean.getLatest_price());
                iView.p2vRefreshItem(idMaps.get(vipZmqBean.getId()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onZeroEvent(ZmqEvent vipEvent) {
        // Re-sends the current subscription once the push connection reports success, still
        // subject to the visible check in sub.
        if (vipEvent.getType().equals("TYPE_VIP") && vipEvent.getConnType().equals("CONNECTION_SUCCESS")) {
            sub();
        }
    }

    /**
     * 拼接zmq订阅确定codes
     */
    private void subStr() {
        if (ids == null) {
            ids = new ArrayList<>();
            idMaps = new ArrayMap<>();
        } else {
            // On later rebuilds the previous ids are first posted as an unsubscribe, before the
            // list is cleared and refilled.
            unSub();
        }
        synchronized (this) {
            ids.clear();
            idMaps.clear();
            for (int i = 0; i < beanList.size(); i++) {
                idMaps.put(beanList.get(i).getId(), i);
                ids.add(getSubStr(String.valueOf(beanList.get(i).getId())));
            }
        }
        sub();
    }

    private String getSubStr(String id) {
        StringBuilder builder = new StringBuilder();
        // Builds a prefix such as {"id":42, for id 42; ids holds one such string per bean.
        builder.append("{\"id\":").append(id).append(",");
        return builder.toString();
    }

    public void unSub() {
        if (ids == null || ids.size() < 1) {
            return;
        }
        EventBusUtil.post(new VipZmqSubEvent(ids, false));
    }

    private void sub() {
        // Nothing is subscribed while hidden; v2pSetVisible(true) calls sub again when the screen
        // returns.
        if (!visible) {
            return;
        }
        if (ids == null || ids.size() < 1) {
            return;
        }
        EventBusUtil.post(new VipZmqSubEvent(ids, true));
    }

    @Override
    public void v2pSetVisible(boolean b) {
        visible = b;
        if (b) {
            sub();
        } else {
            unSub();
        }
    }
}
