/*
 * Backs the personal-detail screen: item taps open the nickname, sex or location editors, and sex
 * or head-image changes are sent through the base class's modify calls. The `modify` field records
 * which change is pending, so the shared success callback knows whether to store the sex (0) or
 * the head image (1). A head change runs v2pUploadUserHeader, then the model upload, then
 * m2pUploadUserHeaderSuccess, then v2pModifyHeadImage, then m2pModifySuccess, and finally
 * saveUserHeader. The presenter is registered with EventBus only between attachView and
 * detachView, so its event handlers refresh the view only in that window.
 */
package com.evretra.bls.mine.personaldetail.main.presenter;

import android.text.TextUtils;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.basemodifypersonal.presenter.ImpBaseModifyPersonalPresenter;
import com.evretra.bls.mine.event.PersonalChangeEvent;
import com.evretra.bls.mine.personaldetail.main.interfaces.PersonalDetailMVP;
import com.evretra.bls.mine.personaldetail.main.model.ImpPersonalDetailModel;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.module.common.event.HeadImageChangeEvent;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 个人信息详情
public class ImpPersonalDetailPresenter extends ImpBaseModifyPersonalPresenter implements PersonalDetailMVP.IPresenter {

    // cached @BLFastClickLimit annotation of v2pClickItem
    private static Annotation clickItemAnnotation;
    /**
     * Describes v2pClickItem's execution join point; built once in the static block and shared by
     * every instance.
     */
    private static JoinPoint.StaticPart clickItemStaticPart = null;

    private final PersonalDetailMVP.IView iView;
    /**
     * The model holds this presenter so it can call back the m2p methods.
     */
    private final PersonalDetailMVP.IModel iModel = new ImpPersonalDetailModel(this);
    /**
     * Last selected sex, used by both savePersonalInfo and m2pModifySuccess.
     */
    private int sex;
    private String userHeader;
    /**
     * 0 means a sex change is pending and 1 means a head-image change is pending.
     */
    private int modify = 0;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ImpPersonalDetailPresenter.java", ImpPersonalDetailPresenter.class);
        clickItemStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "v2pClickItem",
                        "com.evretra.bls.mine.personaldetail.main.presenter.ImpPersonalDetailPresenter", "java.lang.String",
                        "name", "", "void"), 45);
    }

    public ImpPersonalDetailPresenter(PersonalDetailMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    // original body of v2pClickItem, run through the fast click aspect
    static final void v2pClickItemBody(ImpPersonalDetailPresenter presenter, String title, JoinPoint joinPoint) {
        // Detached view means no screen to open, so the tap is dropped.
        if (!presenter.isAttach()) return;
        // Titles are matched against localized strings; any other title does nothing. For example,
        // the sex title opens the dialog preselected with the stored sex.
        if (title.equals(BLResUtils.getString(R.string.mine_personal_nickname))) {
            presenter.iView.p2vToModifyNickName();
        } else if (title.equals(BLResUtils.getString(R.string.mine_personal_sex))) {
            presenter.iView.p2vShowSexSelectDialog(PersonaInfoUtil.getSex());
        } else if (title.equals(BLResUtils.getString(R.string.mine_personal_location))) {
            presenter.iView.p2vModifyLocation();
        }
    }

    @Override
    @BLFastClickLimit
    public void v2pClickItem(String title) {
        try {
            // The presenter is both `this` and target, and title is the only argument.
            JoinPoint thisJoinPoint = Factory.makeJP(clickItemStaticPart, this, this, title);
            AopFastClickLimit aspectOf = AopFastClickLimit.aspectOf();
            // The slot order must match what the closure's run reads: 0 presenter, 1 title, 2 join
            // point.
            Object[] state = new Object[3];
            state[0] = this;
            state[1] = title;
            state[2] = thisJoinPoint;
            ProceedingJoinPoint linkClosureAndJoinPoint = new ImpPersonalDetailPresenterClickItemClosure(state).linkClosureAndJoinPoint(69648);
            // The annotation is found by reflection on the first call and reused from the static
            // field afterwards.
            Annotation annotation = clickItemAnnotation;
            if (annotation == null) {
                annotation = ImpPersonalDetailPresenter.class.getDeclaredMethod("v2pClickItem", new Class[]{String.class}).getAnnotation(BLFastClickLimit.class);
                clickItemAnnotation = annotation;
            }
            // v2pClickItemBody runs only if the aspect proceeds with this closure.
            aspectOf.aroundJoinPointMethod(linkClosureAndJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // Lets checked throwables from the aspect leave without being wrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void headImageChange(HeadImageChangeEvent event) {
        if (!isAttach()) return;
        // The image is read from LoginUtil; the event itself carries nothing used here.
        iView.p2vRefreshHeadImage(LoginUtil.getHeadImage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void personalInfoChange(PersonalChangeEvent event) {
        if (!isAttach()) return;
        // Type 0 refreshes the nickname, 1 the location and 2 the signature; other values are
        // ignored.
        switch (event.getType()) {
            case 0:
                iView.p2vRefreshNickname(LoginUtil.getNickName());
                break;
            case 1:
                iView.p2vRefreshLocation(PersonaInfoUtil.getLocation());
                break;
            case 2:
                iView.p2vRefreshSignature(LoginUtil.getSignature());
                break;
        }
    }

    @Override
    public void v2pSelectSex(int sex) {
        // The value is stored before the request so the success callback can persist it.
        this.sex = sex;
        modify = 0;
        v2pModifySex(sex);
    }

    @Override
    public void savePersonalInfo() {
        // The sex is saved even when detached; only the view refresh needs a view.
        PersonaInfoUtil.saveSex(sex);
        if (!isAttach()) return;
        iView.p2vRefreshSex(sex);
    }

    @Override
    public void v2pUploadUserHeader(String imagePath) {
        // The loading indicator is hidden by m2pModifySuccess or by the upload failure callback.
        iView.p2vShowLoading();
        iModel.p2mUploadUserHeader(imagePath);
    }

    @Override
    public void m2pUploadUserHeaderSuccess(String userHeader) {
        if (!isAttach()) return;
        this.userHeader = userHeader;
        // Makes the shared m2pModifySuccess take the head-portrait branch.
        modify = 1;
        v2pModifyHeadImage(userHeader);
    }

    @Override
    public void m2pUploadUserHeaderFailure(String message) {
        if (!isAttach()) return;
        iView.p2vHideLoading();
        iView.p2vShowMessage(message);
    }

    @Override
    public void m2pModifySuccess() {
        if (!isAttach()) return;
        iView.p2vHideLoading();
        // 0 persists and shows the sex; anything else stores the uploaded head image.
        if (modify == 0) {
            iView.p2vShowMessage(BLAndroidUtils.app().getResources().getString(R.string.mine_personal_modify_success));
            PersonaInfoUtil.saveSex(sex);
            iView.p2vRefreshSex(sex);
        } else {
            iView.p2vShowMessage(BLAndroidUtils.app().getResources().getString(R.string.mine_personal_modify_head_portrait_success));
            saveUserHeader();
        }
    }

    private void saveUserHeader() {
        // An empty or unchanged URL is skipped. Otherwise the URL is stored in both utilities, and
        // the posted event also reaches this presenter while it is registered.
        if (!TextUtils.isEmpty(userHeader) && !userHeader.equals(LoginUtil.getHeadImage())) {
            PersonaInfoUtil.saveUserHeader(userHeader);
            LoginUtil.saveHeadImage(userHeader);
            iView.p2vRefreshHeadImage(userHeader);
            EventBus.getDefault().post(new HeadImageChangeEvent());
        }
    }

    @Override
    public void attachView(IBaseView iBaseView) {
        super.attachView(iBaseView);
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        // Unregistering first stops events from arriving after the view is released.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.detachView();
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged; the return type lets
        // callers write `throw`.
        throw (T) thrown;
    }
}
