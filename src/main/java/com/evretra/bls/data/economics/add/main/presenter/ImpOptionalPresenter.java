/*
 * Presenter between the optional-list view and its model for a user's saved economic data items.
 * It asks the model for the list, reports non-pulled results to other screens via an event and a
 * shared helper, and asks the model for recommend data when the list is empty. A collect tapped
 * while logged out is stored, login is opened, and the item is collected when a login-change event
 * arrives. Subscribed events trigger reloads, each ignored once the view is detached.
 */
package com.evretra.bls.data.economics.add.main.presenter;

import com.evretra.bls.data.economics.add.main.interfaces.OptionalMVP;
import com.evretra.bls.data.economics.add.main.model.ImpOptionalModel;
import com.evretra.bls.data.economics.more.main.ChangeTabNameEvent;
import com.evretra.bls.data.entity.EconomicDataBean;
import com.evretra.bls.data.event.EconomicOptionalChangeEvent;
import com.evretra.bls.data.utils.MacroDataHelper;
import com.evretra.bls.uilib.aop.CheckLogin;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.commonlib.utils.EventBusUtil;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpOptionalPresenter extends ImpBaseEventBusPresenter implements OptionalMVP.IPresenter {

    public ImpOptionalPresenter(OptionalMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    /**
     * Field initializers run after super(iView) but before the constructor body, so the model gets
     * this presenter while iView is still unassigned.
     */
    private final OptionalMVP.IModel iModel = new ImpOptionalModel(this);
    private final OptionalMVP.IView iView;
    /**
     * Stays null until the first successful load; onSelectChangeEvent uses that to skip reloads
     * before any list exists.
     */
    private List<EconomicDataBean> dataBeans;
    // Item the user tried to collect while logged out; collected after login
    private EconomicDataBean mTempNotAdd = null;

    @Override
    public void v2pGetFirstDataList() {
        iModel.p2mGetDetailList();
    }

    @Override
    public void m2pGetSuccess(List<EconomicDataBean> data, boolean isPull) {
        if(!isAttach()) return;

        dataBeans = data;
        // An empty list never reaches the view; only the tab event (unless pulled) and the
        // recommend request follow, while non-empty non-pulled results also refresh the helper's
        // cached list.
        if (data.size() == 0) {
            if(!isPull) {
                EventBusUtil.post(new ChangeTabNameEvent(false));
            }
            iModel.p2mGetRecommend();
        } else {
            if(!isPull) {
                EventBusUtil.post(new ChangeTabNameEvent(true));
            }
            if(!isPull) {
                MacroDataHelper.getInstance().setMyEcomnomicList(data);
            }
            iView.p2vGotFirstDatas(dataBeans);
        }
    }

    @Override
    public void m2pGetNetError(boolean isPull, String msg) {
        if(!isAttach()) return;

        iView.p2vShowError(isPull);
    }

    @BLFastClickLimit
    @Override
    public void m2pCollect(EconomicDataBean bean) {
        if (LoginUtil.isLogin()) {
            iModel.p2mCollect(bean);
        } else {
            // Only the latest logged-out tap is kept; an earlier pending item is overwritten.
            mTempNotAdd = bean;
            PageJumpUtil.startLogin(0);
        }
    }

    @Override
    public void m2pCollectStatus(boolean isLike, EconomicDataBean data, boolean lightStar, String msg) {
        // A successful collect while an item is pending is the one replayed after login, so the
        // whole list is reloaded and the pending item is cleared; other results clear any pending
        // item and update just the one item.
        if (isLike && mTempNotAdd != null) {
            v2pGetFirstDataList();
            mTempNotAdd = null;
        } else {
            mTempNotAdd = null;
            iView.p2vCollectStatus(isLike, data, lightStar, msg);
        }
    }

    @CheckLogin
    @BLFastClickLimit
    @Override
    public void v2pOnClickAdd() {
        iView.p2vOpenEconomicAdd();
    }

    @BLFastClickLimit
    @Override
    public void v2pOnClickItem(EconomicDataBean data) {
        iView.p2vOpenDetail(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLoginEvent(LoginChangeEvent mEvent) {
        if(!isAttach()) return;

        // Collecting the pending item leads to m2pCollectStatus, which reloads the list on
        // success; logged out, nothing happens.
        if (LoginUtil.isLogin() && mTempNotAdd != null) {
            iModel.p2mCollect(mTempNotAdd);
        } else if(LoginUtil.isLogin() && mTempNotAdd == null) {
            v2pGetFirstDataList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectChangeEvent(EconomicOptionalChangeEvent mEvent) {
        if(!isAttach()) return;

        // Reloads only after at least one successful load has set dataBeans.
        if (dataBeans  != null) {
            v2pGetFirstDataList();
        }
    }
}
