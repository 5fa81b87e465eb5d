/*
 * Drives the paged video list: the view asks for the first or next page, the presenter forwards
 * type, page number and PAGE_SIZE to the model, and the model's callback is routed back to the
 * view. mPageIndex is the page being requested and loadedPageIndex the last one that arrived, so a
 * failure rolls the request counter back. isFirst chooses between a full error state and a short
 * message. Video clicks pass through the fast-click aspect before the detail screen opens.
 */
package com.evretra.bls.video.videolist.list.presenter;

import android.app.Activity;

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.video.videodetail.main.view.VideoDetailActivity;
import com.evretra.bls.video.videolist.list.interfaces.VideoListMVP;
import com.evretra.bls.video.videolist.list.model.ImpVideoListModel;
import com.evretra.bls.video.videomain.entity.VideoBean;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ImpVideoListPresenter extends ImpBasePresenter implements VideoListMVP.IPresenter {
    public static final int PAGE_SIZE = 20;
    private static Annotation ajc$anno$0;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Page currently requested; reset to 1 on each first load and raised by one per load-more.
     */
    private int mPageIndex;
    /**
     * Last page that loaded successfully; stays 0 until the first success.
     */
    private int loadedPageIndex;
    private final VideoListMVP.IModel iModel = new ImpVideoListModel(this);
    private final VideoListMVP.IView iView;

    private List<VideoBean> videoBeans;

    /**
     * True until the first successful load; while true, failures show the initial error state
     * instead of a message.
     */
    private boolean isFirst = true;
    /**
     * -1 means not yet read from the view; once set, it is reused for every later refresh and
     * load-more.
     */
    private int videoType = -1;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ImpVideoListPresenter.java", ImpVideoListPresenter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "v2pOnVideoClick",
                        "com.evretra.bls.video.videolist.list.presenter.ImpVideoListPresenter",
                        "com.evretra.bls.video.videomain.entity.VideoBean", "bean", "", "void"), 83);
    }

    public ImpVideoListPresenter(VideoListMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pGetFirstData() {
        mPageIndex = 1;
        if (videoType == -1) {
            videoType = iView.p2vGetVideoType();
        }
        iModel.p2mGetVideoData(videoType,mPageIndex, PAGE_SIZE);
    }

    @Override
    public void v2pGetMoreData() {
        // Example: after page 2 loaded, this asks for page 3; if that fails, m2pGetDataFail
        // restores 2, so the next scroll asks for 3 again.
        mPageIndex++;
        iModel.p2mGetVideoData(videoType,mPageIndex, PAGE_SIZE);
    }

    @Override
    public void p2vOnclickDelete(int position) {
    }

    @Override
    public void m2pGetDataFail(boolean canTry, String msg) {
        // Results that arrive after the view detached are dropped.
        if (!isAttach()) {
            return;
        }

        // Back to the last page that answered, also after a failed refresh.
        mPageIndex = loadedPageIndex;
        if (isFirst) {
            iView.p2vInitDataError(canTry);
        } else {
            iView.p2vShowGetDataError(msg);
        }
    }

    @Override
    public void m2pGetDataSuccess(List<VideoBean> datas) {

        if (!isAttach()) {
            return;
        }

        loadedPageIndex = mPageIndex;
        // Page 1 replaces the list and is kept in videoBeans; later pages are appended.
        if (mPageIndex == 1) {
            this.videoBeans = datas;
            iView.p2vShowFirstData(datas);
        } else {
            iView.p2vShowAddData(datas);
        }

        isFirst = false;
    }

    /**
     * Runs the click body through the fast-click limit aspect.
     */
    @BLFastClickLimit
    @Override
    public void v2pOnVideoClick(VideoBean bean) {
        try {
            // Builds the join point, a closure over this call and the BLFastClickLimit annotation,
            // then lets the aspect decide whether to proceed into v2pOnVideoClick_aroundBody0.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, bean);
            AopFastClickLimit clickLimit = AopFastClickLimit.aspectOf();
            Object[] state = {this, bean, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ImpVideoListPresenter$AjcClosure1(state)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The annotation is looked up by reflection once and cached in the static ajc$anno$0.
            if (annotation == null) {
                annotation = ImpVideoListPresenter.class.getDeclaredMethod("v2pOnVideoClick", VideoBean.class)
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$0 = annotation;
            }
            clickLimit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // Throwables from the aspect or from reflection leave unchanged through rethrow$, with
            // no throws clause needed here.
            throw rethrow$(throwable);
        }
    }

    static final void v2pOnVideoClick_aroundBody0(ImpVideoListPresenter presenter, VideoBean bean, JoinPoint joinPoint) {
        // A null bean is ignored; otherwise the view's context must be an Activity for the cast to
        // succeed.
        if (bean==null){
            return;
        }

        VideoDetailActivity.openSelf((Activity) presenter.iView.p2vGetContext(), bean.getVideoId());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
