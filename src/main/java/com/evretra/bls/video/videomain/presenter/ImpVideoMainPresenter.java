/*
 * Drives the video main page: it passes the view's load request to its own ImpVideoMainModel,
 * checks isAttach before pushing model results to the view, and turns clicks into navigation.
 * Video-load failures are routed by isFirst, so failures before the first successful load and
 * failures after it reach different view methods. Each click handler wraps its body in a closure
 * and hands it, with its BLFastClickLimit annotation, to AopFastClickLimit's around advice; the
 * matching static open method holds the real work.
 */
package com.evretra.bls.video.videomain.presenter;

import android.app.Activity;

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.utils.banner.BannerBean;
import com.evretra.bls.uilib.utils.banner.BannerJumpUtils;
import com.evretra.bls.video.videodetail.main.view.VideoDetailActivity;
import com.evretra.bls.video.videolist.main.VideoListActivity;
import com.evretra.bls.video.videomain.entity.VideoBean;
import com.evretra.bls.video.videomain.entity.VideoMainBean;
import com.evretra.bls.video.videomain.interfaces.VideoMainMVP;
import com.evretra.bls.video.videomain.model.ImpVideoMainModel;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ImpVideoMainPresenter extends ImpBasePresenter implements VideoMainMVP.IPresenter {
    private final VideoMainMVP.IView iView;
    /**
     * Built in the field initializer with this, so the model holds the presenter before the
     * constructor body runs.
     */
    private final VideoMainMVP.IModel iModel = new ImpVideoMainModel(this);
    /**
     * Stays true until a video load succeeds; cached offline data counts too, since the model also
     * delivers it through m2pGetVideoSuccess.
     */
    private boolean isFirst = true;

    public ImpVideoMainPresenter(VideoMainMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pGetData() {
        iModel.p2mGetVideoData();
    }

    @Override
    public void m2pGetVideoFail(boolean netError,String errorMsg) {
        if (!isAttach()) {
            return;
        }
        // Example: on first open, offline with nothing cached, the model sends netError false
        // while isFirst is still true, so p2vInitDataFail(false) is called; after any success, a
        // later failure calls p2vLoadingFail with the message.
        if (isFirst){
            iView.p2vInitDataFail(netError);
        }else{
            iView.p2vLoadingFail(errorMsg);
        }
    }

    @Override
    public void m2pGetVideoSuccess(List<VideoMainBean> videoMainBeans) {
        if (!isAttach()) {
            return;
        }
        isFirst = false;
        iView.p2vShowVideoData(videoMainBeans);
    }

    /**
     * Static description of the v2pOnClickGetMore execution, built once in the static block below
     * and reused for the join point created on each click.
     */
    private static JoinPoint.StaticPart getMoreJoinPoint;

    static {
        Factory factory = new Factory("ImpVideoMainPresenter.java", ImpVideoMainPresenter.class);
        getMoreJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "v2pOnClickGetMore", "com.evretra.bls.video.videomain.presenter.ImpVideoMainPresenter", "com.evretra.bls.video.videomain.entity.VideoMainBean", "bean", "", "void"), 70);
    }

    // The click body runs through the fast-click aspect, which may drop repeated clicks
    @Override
    @BLFastClickLimit
    public void v2pOnClickGetMore(final VideoMainBean VoList) {
        try {
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            // The order in this array must match the casts in
            // ImpVideoMainPresenter$AjcClosure1.run: presenter, bean, join point.
            Object[] state = new Object[]{this, VoList, Factory.makeJP(getMoreJoinPoint, this, this, VoList)};
            ImpVideoMainPresenter$AjcClosure1 closure = new ImpVideoMainPresenter$AjcClosure1(state);
            // The annotation is looked up by reflection on the first click and kept in a static
            // field, so later clicks skip getDeclaredMethod.
            Annotation annotation = getMoreAnnotation;
            if (annotation == null) {
                Method method = ImpVideoMainPresenter.class.getDeclaredMethod("v2pOnClickGetMore", VideoMainBean.class);
                annotation = method.getAnnotation(BLFastClickLimit.class);
                getMoreAnnotation = annotation;
            }

            // openVideoList runs only if the advice runs the closure; anything thrown, including
            // the checked exceptions of reflection, is rethrown unchanged by sneakyThrow.
            limit.aroundJoinPointMethod(closure.linkClosureAndJoinPoint(69648), (BLFastClickLimit)annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Real body of v2pOnClickGetMore: opens the video list for the section bean, using the view's
     * context cast to Activity.
     */
    static final void openVideoList(ImpVideoMainPresenter presenter, VideoMainBean VoList, JoinPoint joinPoint) {
        VideoListActivity.openSelf((Activity) presenter.iView.p2vGetContext(), VoList);
    }


    @Override
    public void m2pGetBannerSuccess(List<BannerBean> bindPicsBeans) {
        if (!isAttach()) {
            return;
        }
        iView.p2vShowBanner(bindPicsBeans);
    }

    @Override
    public void m2pGetBannerFail(String errorMsg) {
        iView.p2vShowMessage(errorMsg);
    }

    private static Annotation videoClickAnnotation;
    private static JoinPoint.StaticPart videoClickJoinPoint;
    static {
        Factory factory = new Factory("ImpVideoMainPresenter.java", ImpVideoMainPresenter.class);
        videoClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "v2pOnVideoClick", "com.evretra.bls.video.videomain.presenter.ImpVideoMainPresenter", "com.evretra.bls.video.videomain.entity.VideoBean", "bean", "", "void"), 90);
    }

    @Override
    @BLFastClickLimit
    public void v2pOnVideoClick(VideoBean videoBean) {
        try {
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            JoinPoint joinPoint = Factory.makeJP(videoClickJoinPoint, this, this, videoBean);
            // The order in this array must match the casts in
            // ImpVideoMainPresenter$AjcClosure3.run.
            ImpVideoMainPresenter$AjcClosure3 closure = new ImpVideoMainPresenter$AjcClosure3(new Object[]{this, videoBean, joinPoint});
            Annotation annotation = videoClickAnnotation;
            if (annotation == null) {
                Method method = ImpVideoMainPresenter.class.getDeclaredMethod("v2pOnVideoClick", VideoBean.class);
                annotation = method.getAnnotation(BLFastClickLimit.class);
                videoClickAnnotation = annotation;
            }
            // Same flow as v2pOnClickGetMore, with the annotation cached in videoClickAnnotation.
            limit.aroundJoinPointMethod(closure.linkClosureAndJoinPoint(69648), (BLFastClickLimit)annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void openVideoDetail(ImpVideoMainPresenter presenter, VideoBean videoBean, JoinPoint joinPoint) {
        // A null bean is ignored; otherwise the detail screen opens with the bean's video id.
        if (videoBean == null){
            return;
        }
        VideoDetailActivity.openSelf((Activity) presenter.iView.p2vGetContext(), videoBean.getVideoId());
    }

    private static JoinPoint.StaticPart cycleClickJoinPoint;
    static {
        Factory factory = new Factory("ImpVideoMainPresenter.java", ImpVideoMainPresenter.class);
        cycleClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "v2pOnCycleClick", "com.evretra.bls.video.videomain.presenter.ImpVideoMainPresenter", "com.evretra.bls.uilib.utils.banner.BannerBean", "bean", "", "void"), 104);
    }


    @Override
    @BLFastClickLimit
    public void v2pOnCycleClick(BannerBean bindPicsBean) {
        try {
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            JoinPoint joinPoint = Factory.makeJP(cycleClickJoinPoint, this, this, bindPicsBean);
            // The order in this array must match the casts in
            // ImpVideoMainPresenter$AjcClosure5.run.
            ImpVideoMainPresenter$AjcClosure5 closure = new ImpVideoMainPresenter$AjcClosure5(new Object[]{this, bindPicsBean, joinPoint});
            Annotation annotation = cycleClickAnnotation;
            if (annotation == null) {
                Method method = ImpVideoMainPresenter.class.getDeclaredMethod("v2pOnCycleClick", BannerBean.class);
                annotation = method.getAnnotation(BLFastClickLimit.class);
                cycleClickAnnotation = annotation;
            }
            limit.aroundJoinPointMethod(closure.linkClosureAndJoinPoint(69648), (BLFastClickLimit)annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void openBanner(ImpVideoMainPresenter presenter, BannerBean bindPicsBean, JoinPoint joinPoint) {
        // Navigation for a banner is left entirely to BannerJumpUtils.
        BannerJumpUtils.bannerJump(bindPicsBean);
    }

    @Override
    public void p2vOnclickDelete(int id) {

    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the original throwable leaves
        // unchanged; the method never returns, and its RuntimeException return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Annotation caches for the other two click handlers, each null until its first click.
     */
    private static Annotation getMoreAnnotation;
    private static Annotation cycleClickAnnotation;
}
