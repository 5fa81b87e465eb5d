/*
 * Presenter for nickname editing. It toggles the clear button from the input length, and on save
 * it writes the view's text to both user stores and notifies listeners before the base save runs.
 */
package com.evretra.bls.mine.personaldetail.modifynickname.presenter;

import com.evretra.bls.mine.base.basemodifypersonal.presenter.ImpBaseModifyPersonalPresenter;
import com.evretra.bls.mine.event.PersonalChangeEvent;
import com.evretra.bls.mine.personaldetail.modifynickname.interfaces.ModifyNickNameMVP;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil;

import org.greenrobot.eventbus.EventBus;

public class ImpModifyNickNamePresenter extends ImpBaseModifyPersonalPresenter
        implements ModifyNickNameMVP.IPresenter {

    private final ModifyNickNameMVP.IView iView;

    public ImpModifyNickNamePresenter(ModifyNickNameMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    /**
     * A length of 0 hides the clear button; any other length shows it.
     */
    @Override
    public void v2pOnTextChange(int length) {
        if (length == 0){
            iView.p2vSetDeleteGone();
        } else {
            iView.p2vSetDeleteVisible();
        }
    }

    /**
     * Returns early once the view is detached. The nickname is stored through PersonaInfoUtil and
     * LoginUtil, then a PersonalChangeEvent is posted on the default EventBus, all before the base
     * class's save logic.
     */
    @Override
    public void savePersonalInfo() {
        if (!isAttach()){
            return;
        }
        // 保存昵称
        String nickName = iView.p2vGetEditContext();
        PersonaInfoUtil.saveNickName(nickName);
        LoginUtil.saveNickName(nickName);
        EventBus.getDefault().post(new PersonalChangeEvent(0));
        super.savePersonalInfo();
    }
}
