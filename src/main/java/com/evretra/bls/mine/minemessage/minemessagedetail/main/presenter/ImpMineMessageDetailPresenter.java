/*
 * Chooses what the message detail screen shows and reacts to login changes. v2pInitData maps an
 * action code to a fragment and a title and passes both to the view. A LoginChangeEvent, delivered
 * on the main thread, asks the attached view to check login again.
 */
package com.evretra.bls.mine.minemessage.minemessagedetail.main.presenter;

import android.content.res.Resources;
import android.os.Bundle;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.minemessage.minemessagedetail.main.interfaces.MineMessageDetailMVP;
import com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.view.MessageListFragment;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.StringUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpMineMessageDetailPresenter extends ImpBaseEventBusPresenter implements MineMessageDetailMVP.IPresenter {
    private final MineMessageDetailMVP.IView iView;


    public ImpMineMessageDetailPresenter(MineMessageDetailMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pInitData(int action) {
        Resources r = iView.p2vGetContext().getResources();
        BaseFragment f = null;
        String title = null;
        Bundle b = new Bundle();
        // Codes 0 and 1 both create MessageListFragment and pass the same code back to it as the
        // "action_tag" argument. Code 2 looks up a fragment by the key "mine_comment_interact".
        // Any other code leaves f null; the activity's -1 default is one such code.
        switch (action) {
            case 0:
                title = r.getString(R.string.mine_msg_center_system);
                f = new MessageListFragment();
                b.putInt("action_tag", action);
                f.setArguments(b);
                break;
            case 1:
                title = r.getString(R.string.mine_msg_center_official);
                f = new MessageListFragment();
                b.putInt("action_tag", action);
                f.setArguments(b);
                break;
            case 2:
                title = r.getString(R.string.mine_msg_center_comment);
                f = PageJumpUtil.getFragment("mine_comment_interact");
                break;
        }
        // Nothing is shown when no fragment was found or the title is empty.
        if (f == null) {
            return;
        }
        if (StringUtil.isEmpty(title)) {
            return;
        }
        iView.p2vShowFragment(f, title);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLoginEvent(LoginChangeEvent event) {
        // Events that arrive after the view has detached are dropped, so the view is not called
        // back.
        if (!isAttach()) {
            return;
        }
        iView.loginReturn();
    }

}
