/*
 * Drives the comment list by asking the model for pages of PAGE_SIZE items, tracking the current
 * page index, and routing each result to the view as first data, appended data, the empty state or
 * an error. Init, retry and refresh start again from page 1 and clear the held first page, so the
 * next success is shown as first data, while load-more advances the index before it sends the
 * request. The two click handlers run their bodies through AopFastClickLimit's around advice. That
 * advice uses static join point descriptions built once at class load and an annotation looked up
 * by reflection on the first click.
 */
package com.evretra.bls.video.minecomment.presenter;

import android.app.Activity;

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.video.minecomment.entity.MineCommentBean;
import com.evretra.bls.video.minecomment.interfaces.MineCommentMVP;
import com.evretra.bls.video.minecomment.model.ImpMineCommentModel;
import com.evretra.bls.video.videodetail.main.view.VideoDetailActivity;
import com.luck.picture.transferee.TransfereeUtils;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * @Description: 我的评论Pre
 */
public class ImpMineCommentPresenter extends ImpBasePresenter implements MineCommentMVP.IPresenter {
    private final MineCommentMVP.IModel iModel;
    private final MineCommentMVP.IView iView;
    /**
     * Index of the last page requested, which is rolled back on failure so the next load-more asks
     * for the same page again. Example: after pages 1 and 2 the index is 2; requesting page 3 sets
     * it to 3, a failure drops it back to 2, and the next load-more requests 3 again.
     */
    private int mPageIndex;
    private static final int PAGE_SIZE = 20;
    /**
     * True until the first successful result arrives, and it decides whether a failure shows the
     * full-screen error or only a message. Nothing in this class sets it back to true.
     */
    private boolean isFirst = true;
    /**
     * Holds the first page's list only and is never appended to; null means the next success is
     * treated as a first page.
     */
    private List<MineCommentBean> mineCommentBeans;
    /**
     * Cached BLFastClickLimit annotations, fetched by reflection on the first click of each
     * handler and reused after that.
     */
    private static Annotation clickImageAnnotation;
    private static Annotation clickVideoAnnotation;
    private static JoinPoint.StaticPart clickImageJoinPoint = null;
    private static JoinPoint.StaticPart clickVideoJoinPoint = null;

    static {
        // Must run before any click handler, because the handlers pass these static parts to
        // Factory.makeJP.
        initJoinPoints();
    }

    // Static join point descriptions used by the woven fast-click advice.
    private static void initJoinPoints() {
        Factory factory = new Factory("ImpMineCommentPresenter.java", ImpMineCommentPresenter.class);
        clickImageJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "v2pClickImage",
                        "com.evretra.bls.video.minecomment.presenter.ImpMineCommentPresenter", "java.lang.String", "image", "",
                        "void"), 89);
        clickVideoJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "p2vClickVideo",
                        "com.evretra.bls.video.minecomment.presenter.ImpMineCommentPresenter", "int", "videoId", "", "void"), 95);
    }

    public ImpMineCommentPresenter(MineCommentMVP.IView iView) {
        super(iView);
        iModel = new ImpMineCommentModel(this);
        this.iView = iView;
    }

    @Override
    public void v2pGetFirstDataList() {
        mPageIndex = 1;
        // Clearing the list is what makes m2pGetDataSuccess send the next result to
        // p2vShowFirstData.
        mineCommentBeans = null;
        iModel.p2mGetDetailList(mPageIndex, PAGE_SIZE);
    }

    @Override
    public void v2pGetMoreDataList() {
        // Pre-increment: after page 3 this requests page 4, and mPageIndex already holds 4 while
        // that request is in flight.
        iModel.p2mGetDetailList(++mPageIndex, PAGE_SIZE);
    }

    @Override
    public void m2pGetDataSuccess(List<MineCommentBean> data) {
        // A null page list is dropped without calling any view method.
        if (data == null) {
            return;
        }
        // Results that arrive after the view has detached are ignored.
        if (!isAttach()) {
            return;
        }
        if (mineCommentBeans == null) {
            mineCommentBeans = data;
            iView.p2vShowFirstData(data);
        } else {
            // An empty later page shows the empty state, while an empty first page is still passed
            // to p2vShowFirstData.
            if (data.size() == 0) {
                iView.p2vShowEmpty();
            } else {
                iView.p2vShowAddData(data);
            }

        }
        isFirst = false;
    }

    @Override
    public void m2pGetDataFailed(boolean isFirst, String msg) {
        if (!isAttach()) {
            return;
        }
        // Decrements on every failure, including a first load, where the index drops from 1 to 0
        // until the next first-page request sets it back to 1.
        mPageIndex--;
        // Reads the field, not the parameter of the same name. Before the first success, the
        // parameter is passed to p2vInitDataError as its network-error flag; after it, the message
        // is shown instead.
        if (this.isFirst) {
            iView.p2vInitDataError(isFirst);
        } else {
            iView.p2vShowGetDataError(msg);
        }
    }

    @Override
    public void v2pInitData() {
        v2pGetFirstDataList();
    }

    /**
     * Runs only when the aspect lets the click through, and opens the image in a single-image
     * viewer using the view's context.
     */
    static final void clickImageBody(ImpMineCommentPresenter presenter, String imagePath, JoinPoint joinPoint) {
        TransfereeUtils.getInstance().showSingleImage(presenter.iView.p2vGetContext(), imagePath);
    }

    @Override
    @BLFastClickLimit
    public void v2pClickImage(String imagePath) {
        // The body runs through the fast-click limiting aspect.
        try {
            // Builds the runtime join point for this call, then hands the aspect a closure holding
            // this, the path and the join point. The aspect decides whether to proceed into
            // clickImageBody.
            JoinPoint joinPoint = Factory.makeJP(clickImageJoinPoint, this, this, imagePath);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, imagePath, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ClickImageClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickImageAnnotation;
            if (annotation == null) {
                annotation = ImpMineCommentPresenter.class.getDeclaredMethod("v2pClickImage", String.class)
                        .getAnnotation(BLFastClickLimit.class);
                clickImageAnnotation = annotation;
            }
            limit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // Whatever the aspect or the body throws, including checked exceptions, propagates
            // unchanged.
            throw rethrow(throwable);
        }
    }

    static final void clickVideoBody(ImpMineCommentPresenter presenter, int videoId, JoinPoint joinPoint) {
        // Casts the view's context to Activity, so a view whose context is not an Activity would
        // throw ClassCastException here.
        VideoDetailActivity.openSelf((Activity) presenter.iView.p2vGetContext(), videoId);
    }

    @Override
    @BLFastClickLimit
    public void p2vClickVideo(int videoId) {
        // The body runs through the fast-click limiting aspect.
        try {
            // The id is boxed with Conversions.intObject because join point arguments and closure
            // state are Object arrays.
            JoinPoint joinPoint = Factory.makeJP(clickVideoJoinPoint, this, this, Conversions.intObject(videoId));
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, Conversions.intObject(videoId), joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ClickVideoClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickVideoAnnotation;
            if (annotation == null) {
                annotation = ImpMineCommentPresenter.class.getDeclaredMethod("p2vClickVideo", int.class)
                        .getAnnotation(BLFastClickLimit.class);
                clickVideoAnnotation = annotation;
            }
            limit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets callers write throw rethrow(t) to satisfy the compiler's flow
        // checks, and the RuntimeException return type is never actually produced.
        throw (T) thrown;
    }
}
