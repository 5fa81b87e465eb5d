/*
 * Drives the video summary screen: it takes the video from the view, shows its introduction, guest
 * and like and collect state, asks the model for the guest's deal data, and turns like and collect
 * clicks into model requests whose results update local state and the view. Each click passes two
 * around advices in fixed order, the fast-click limiter and then the login check, wired directly
 * with AspectJ join points and closures; the action runs only if both proceed. isLike and
 * isCollect mirror the bean at load time and then change only on successful model callbacks.
 */
package com.evretra.bls.video.videodetail.videosummary.presenter;

import com.evretra.bls.uilib.aop.AopCheckLogin;
import com.evretra.bls.uilib.aop.CheckLogin;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.mine.event.CancelCollectEvent;
import com.evretra.bls.video.R;
import com.evretra.bls.video.videodetail.videosummary.entity.DealDataBean;
import com.evretra.bls.video.videodetail.videosummary.interfaces.VideoSummaryMVP;
import com.evretra.bls.video.videodetail.videosummary.model.ImpVideoSummaryModel;
import com.evretra.bls.video.videolist.main.entity.GuestBean;
import com.evretra.bls.video.videolist.main.entity.VideoDetailBean;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class ImpVideoSummaryPresenter extends ImpBasePresenter implements VideoSummaryMVP.IPresenter {

    private final VideoSummaryMVP.IView iView;
    private final VideoSummaryMVP.IModel iModel = new ImpVideoSummaryModel(this);

    private VideoDetailBean detailBean;

    /**
     * Local like and collect state, seeded from the bean in showData and flipped only on
     * successful requests.
     */
    private boolean isLike = false;
    private boolean isCollect = false;

    public ImpVideoSummaryPresenter(VideoSummaryMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pInitData() {
        // Without argument data nothing is rendered and detailBean stays null; the click actions
        // dereference detailBean, so they rely on a video having been loaded.
        detailBean = iView.p2vGetArgumentsData();
        if (detailBean == null) {
            return;
        }

        showData();
    }

    @Override
    public void v2pRefreshPage(VideoDetailBean detailBean) {
        // Returns without touching the view when isAttach() is false; a null bean keeps the
        // current video in place.
        if (!isAttach()) return;

        if (detailBean == null) {
            return;
        }

        this.detailBean = detailBean;

        showData();
    }

    @Override
    public void v2pFinish() {
        // On leaving, a video not in favourites is announced with a CancelCollectEvent carrying
        // its id as a string, whether it was un-collected here or never collected.
        if (!isCollect && detailBean != null) {
            EventBus.getDefault().post(new CancelCollectEvent(String.valueOf(detailBean.getVideoId())));
        }
    }

    private void showData() {
        iView.p2vShowIntroduce(detailBean);

        // The deal-data request needs the guest's account id and uid, so it is skipped for a null
        // guest; the view is still handed the guest, null included.
        GuestBean guest = detailBean.getGuest();
        if (guest != null) {
            iModel.p2mGetDealData(guest.getAccountId(), guest.getUid());
        }
        iView.p2vShowGuestInfo(guest);

        // Both flags are reset from the bean on every load or refresh, discarding any toggles made
        // for a previous bean.
        isLike = detailBean.isLiked();
        isCollect = detailBean.isFollow();

        checkCollectStatus();
        checkLikeStatus();
    }


    private void checkLikeStatus() {
        if (isLike) {
            iView.p2vRefreshLikeTrue(detailBean.getLikeCount());
        } else {
            iView.p2vRefreshLikeFalse(detailBean.getLikeCount());
        }
    }
 private static Annotation likeLoginAnnotation;
    private static JoinPoint.StaticPart likeJoinPoint = null;

    /**
     * Each annotation is looked up reflectively on the first click and cached in its static field
     * for later clicks.
     */
    private static Annotation likeFastClickAnnotation;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Describes the v2pClickLike and v2pClickCollect executions as static join-point parts, so
        // each click only needs Factory.makeJP to build its join point.
        Factory factory = new Factory("ImpVideoSummaryPresenter.java", ImpVideoSummaryPresenter.class);
        likeJoinPoint= factory.makeSJP(
                JoinPoint.METHOD_EXECUTION, factory.makeMethodSig(
                        "1", "v2pClickLike", "com.evretra.bls.video.videodetail.videosummary.presenter.ImpVideoSummaryPresenter",
                        "","","", "void"), 104);

        collectJoinPoint = factory.makeSJP(
                JoinPoint.METHOD_EXECUTION, factory.makeMethodSig(
                        "1", "v2pClickCollect", "com.evretra.bls.video.videodetail.videosummary.presenter.ImpVideoSummaryPresenter",
                        "","","", "void"), 113);
    }

    @CheckLogin
    @BLFastClickLimit
    @Override
    public void v2pClickLike() {
        try {
            JoinPoint likePoint = Factory.makeJP(likeJoinPoint, this, this);

            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Annotation fastClickAnnotation = likeFastClickAnnotation;
            if (fastClickAnnotation == null) {
                fastClickAnnotation = ImpVideoSummaryPresenter.class.getDeclaredMethod("v2pClickLike")
                        .getAnnotation(BLFastClickLimit.class);
                likeFastClickAnnotation=fastClickAnnotation;
            }
            // The fast-click advice gets a closure whose proceed continues into
            // likeWithLoginCheck, so the login check runs only for clicks the limiter lets
            // through.
            ProceedingJoinPoint closure = new ImpVideoSummaryPresenter$LikeLoginClosure(new Object[]{this, likePoint})
                    .linkClosureAndJoinPoint(69648);
            limit.aroundJoinPointMethod(closure, (BLFastClickLimit) fastClickAnnotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void likeWithLoginCheck(ImpVideoSummaryPresenter target, JoinPoint point) {
        try {
            AopCheckLogin checkLogin = AopCheckLogin.aspectOf();
            Annotation checkLoginAnnotation = likeLoginAnnotation;
            if (checkLoginAnnotation == null) {
                checkLoginAnnotation = ImpVideoSummaryPresenter.class.getDeclaredMethod("v2pClickLike")
                        .getAnnotation(CheckLogin.class);
                likeLoginAnnotation=checkLoginAnnotation;
            }
            // The login advice reaches likeAction only through this closure, so the like request
            // is sent only when that advice proceeds.
            ProceedingJoinPoint closure = new ImpVideoSummaryPresenter$LikeActionClosure(new Object[] { target, point })
                    .linkClosureAndJoinPoint(69648);
            checkLogin.aroundJoinPoint(closure, (CheckLogin)checkLoginAnnotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    static final void likeAction(ImpVideoSummaryPresenter  target, JoinPoint point){
        target.iView.p2vShowLoading();
        // Sends the state before the click; the model turns it into the operate flag and the
        // success callback flips it.
        target.iModel.p2mPostLike(target.detailBean.getVideoId(), target.isLike);
    }
    private static Annotation collectLoginAnnotation;
    private static Annotation collectFastClickAnnotation;
    /**
     * Declared after the static block and assigned inside initJoinPoints, so it must keep no
     * initializer: one here would run after the static block and overwrite the join point.
     */
    private static JoinPoint.StaticPart collectJoinPoint;
    @CheckLogin
    @BLFastClickLimit
    @Override
    public void v2pClickCollect() {
        try {
            JoinPoint likePoint = Factory.makeJP(collectJoinPoint, this, this);

            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Annotation fastClickAnnotation = collectFastClickAnnotation;
            if (fastClickAnnotation == null) {
                fastClickAnnotation = ImpVideoSummaryPresenter.class.getDeclaredMethod("v2pClickCollect")
                        .getAnnotation(BLFastClickLimit.class);
                collectFastClickAnnotation=fastClickAnnotation;
            }
            ProceedingJoinPoint closure = new ImpVideoSummaryPresenter$CollectLoginClosure(new Object[]{this, likePoint})
                    .linkClosureAndJoinPoint(69648);
            limit.aroundJoinPointMethod(closure, (BLFastClickLimit) fastClickAnnotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void collectWithLoginCheck(ImpVideoSummaryPresenter target, JoinPoint point) {
        try {
            AopCheckLogin checkLogin = AopCheckLogin.aspectOf();
            Annotation checkLoginAnnotation = collectLoginAnnotation;
            if (checkLoginAnnotation == null) {
                checkLoginAnnotation = ImpVideoSummaryPresenter.class.getDeclaredMethod("v2pClickCollect")
                        .getAnnotation(CheckLogin.class);
                collectLoginAnnotation=checkLoginAnnotation;
            }
            ProceedingJoinPoint closure = new ImpVideoSummaryPresenter$CollectActionClosure(new Object[] { target, point })
                    .linkClosureAndJoinPoint(69648);
            checkLogin.aroundJoinPoint(closure, (CheckLogin)checkLoginAnnotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    static final void collectAction(ImpVideoSummaryPresenter target, JoinPoint point) {
        // The current flag picks the request: collected videos are removed, others added; no
        // loading indicator is shown for either.
        if (target.isCollect) {
            target.iModel.p2mCancelCollect(String.valueOf(target.detailBean.getVideoId()));
        } else {
            target.iModel.p2mAddCollect(String.valueOf(target.detailBean.getVideoId()));
        }
    }
    private void checkCollectStatus() {
        if (isCollect) {
            iView.p2vRefreshCollectTrue();
        } else {
            iView.p2vRefreshCollectFalse();
        }
    }


    @Override
    public void m2pDealDataSuccess(DealDataBean bean) {
        // Results arriving after isAttach() turns false, or a null parsed bean, are dropped.
        if (!isAttach()) return;

        if (bean == null) {
            return;
        }

        iView.p2vShowDealData(bean);
    }

    @Override
    public void m2pDealDataFailure(String message) {

    }

    @Override
    public void m2pAddFailure(String message) {
        if (!isAttach()) return;

        iView.p2vShowMessage(message);
    }

    @Override
    public void m2pAddSuccess() {
        if (!isAttach()) return;

        iView.p2vShowMessage(BLResUtils.getString(R.string.favorites_added));

        // Toggling works because this callback follows only an add, which collectAction sends only
        // while isCollect is false, so false becomes true; m2pDeleteSuccess relies on the same
        // pairing to turn true into false.
        isCollect = !isCollect;

        checkCollectStatus();
    }

    @Override
    public void m2pDeleteSuccess() {
        if (!isAttach()) return;

        iView.p2vShowMessage(BLResUtils.getString(R.string.vedio_cancel_favorites));

        isCollect = !isCollect;

        checkCollectStatus();
    }

    @Override
    public void m2pDeleteFailure(String message) {
        if (!isAttach()) return;

        iView.p2vShowMessage(message);
    }

    @Override
    public void m2pPostLikeSuccess(boolean status) {
        if (!isAttach()) return;

        // status is the pre-click state the model echoed, so its negation is the new state; e.g.
        // not liked with 5 likes sends operate 1, succeeds with false, sets isLike true and stores
        // 6.
        isLike = !status;

        // The count is adjusted locally by one rather than reloaded, and written back to the bean
        // so checkLikeStatus reads the new value.
        long count = detailBean.getLikeCount();
        if (isLike) {
            detailBean.setLikeCount(count + 1);
        } else {
            detailBean.setLikeCount(count - 1);
        }

        iView.p2vHideLoading();

        checkLikeStatus();
    }

    @Override
    public void m2pPostLikeFailure(String message) {
        if (!isAttach()) return;

        iView.p2vHideLoading();
        iView.p2vShowMessage(message);
    }

    // Rethrows any throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast checks nothing and the original throwable is thrown as is;
        // the RuntimeException return type only lets callers write throw rethrow(...), and no
        // value is ever returned.
        throw (T) thrown;
    }
}
