/*
 * Saves the signature edited in the view and enables the view's save button on the first edit. On
 * save it reads the text, stores it through PersonaInfoUtil and LoginUtil, posts a
 * PersonalChangeEvent, then hands over to the base savePersonalInfo.
 */
package com.evretra.bls.mine.personaldetail.modifysignature.presenter;

import com.evretra.bls.mine.base.basemodifypersonal.presenter.ImpBaseModifyPersonalPresenter;
import com.evretra.bls.mine.event.PersonalChangeEvent;
import com.evretra.bls.mine.personaldetail.modifysignature.interfaces.ModifySignatureMVP;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil;

import org.greenrobot.eventbus.EventBus;

public class ImpModifySignaturePresenter extends ImpBaseModifyPersonalPresenter implements ModifySignatureMVP.IPresenter {

    private final ModifySignatureMVP.IView iView;

    /**
     * Stays false after the first edit notification, so later edits, even clearing the text, never
     * restyle the button again.
     */
    private boolean isFirstChange = true;

    public ImpModifySignaturePresenter(ModifySignatureMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void savePersonalInfo() {
        if (!isAttach()) {
            return;
        }

        String signature = iView.p2vGetEditContext();

        PersonaInfoUtil.saveSignature(signature);
        LoginUtil.saveSignature(signature);
        // 发送修改个性签名事件，刷新个性签名
        EventBus.getDefault().post(new PersonalChangeEvent(2));

        // Runs last, after the new signature is stored and the event is posted.
        super.savePersonalInfo();

    }

    @Override
    public void v2pOnEditChange(int length) {
        /* 在用户改变编辑框长度时，第一次输入需要将保存按钮的样式改变 */
        if (isFirstChange) {
            isFirstChange = false;
            iView.p2vSetSaveEnable();
        }
    }
}
