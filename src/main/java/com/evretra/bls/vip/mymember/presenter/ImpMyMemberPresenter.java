/*
 * Relays between the member screen and its model: the view asks through v2pGetData, and the model
 * answers through the m2p callbacks, which reach the view only while the presenter is attached. On
 * an EventBus payment event it asks the view to refresh now and again two seconds later.
 */
package com.evretra.bls.vip.mymember.presenter;

import android.os.Handler;

import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.vip.becomemember.entity.VipPaySuccessEvent;
import com.evretra.bls.vip.mymember.entity.MyMemberBean;
import com.evretra.bls.vip.mymember.interfaces.MyMemberMVP;
import com.evretra.bls.vip.mymember.model.ImpMyMemberModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpMyMemberPresenter extends ImpBaseEventBusPresenter implements MyMemberMVP.IPresenter {
    private final MyMemberMVP.IModel iModel = new ImpMyMemberModel(this);
    private final MyMemberMVP.IView iView;
    private MyMemberBean myMemberBean;

    public ImpMyMemberPresenter(MyMemberMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void m2pQueryMyMemberSuccess(MyMemberBean myMemberBean) {
        // Drops replies that arrive after the view has detached.
        if (!isAttach()){
            return;
        }
        this.myMemberBean = myMemberBean;
        this.iView.p2vShowDataSuccess(this.myMemberBean);
    }

    @Override
    public void m2pQueryMyMemberFailure(boolean isNetworkError, String msg) {
        if (!isAttach()){
            return;
        }
        this.iView.p2vShowFail(isNetworkError);
    }

    @Override
    public void v2pGetData() {
        iModel.p2mGetMyMember(LoginUtil.getUserId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipPay(VipPaySuccessEvent event) {
        iView.p2vRefreshData();
        // The no-argument Handler binds to the current looper, which is the main thread under
        // ThreadMode.MAIN; the delayed refresh checks attachment again because the screen may
        // close within the 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAttach()){
                    iView.p2vRefreshData();
                }
            }
        },2000);
    }
}
