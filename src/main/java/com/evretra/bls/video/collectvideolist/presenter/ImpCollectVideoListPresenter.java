/*
 * Drives the collected-video screen. It loads favourites page by page through the model, hands
 * each result to the view, and removes an entry when a cancel request succeeds or when a matching
 * CancelCollectEvent arrives on the main thread. State is shared across these calls: the requested
 * page, the last loaded page, whether any load has succeeded, the page-1 item list, and the index
 * being removed. A video click passes through the fast-click-limit aspect before the detail screen
 * opens.
 */
package com.evretra.bls.video.collectvideolist.presenter;

import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.mine.event.CancelCollectEvent;
import com.evretra.bls.video.collectvideolist.entity.CollectVideoBean;
import com.evretra.bls.video.collectvideolist.interfaces.CollectVideoListMVP;
import com.evretra.bls.video.collectvideolist.model.ImpCollectVideoListModel;
import com.evretra.bls.video.videomain.entity.VideoBean;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpCollectVideoListPresenter extends ImpBaseEventBusPresenter implements CollectVideoListMVP.IPresenter {

    /**
     * Holds the BLFastClickLimit annotation of v2pOnVideoClick, looked up by reflection on the
     * first click and then reused.
     */
    private static Annotation videoClickAnnotation;
    /**
     * Static join-point description of v2pOnVideoClick, built once in the static initializer and
     * shared by every click.
     */
    private static JoinPoint.StaticPart videoClickStaticPart = null;

    private final CollectVideoListMVP.IModel iModel = new ImpCollectVideoListModel(this);
    private final CollectVideoListMVP.IView iView;

    /**
     * True until a load succeeds; it decides which error call the view receives.
     */
    private boolean isFirst = true;

    /**
     * The page last requested, starting from 1.
     */
    private int mPageIndex;
    /**
     * The page whose data last arrived, 0 before any success. mPageIndex falls back to it on
     * failure: if pages 1 and 2 loaded and page 3 fails, the next load-more asks for page 3 again.
     */
    private int loadedPageIndex;

    private static final int PAGE_SIZE = 20;
    /**
     * Set from page 1's data only; delete indexes refer to this list.
     */
    private List<CollectVideoBean> collectVideoBeanList;
    /**
     * This is the index of the item being deleted, because the delete callbacks carry no index.
     */
    private int position;

    static {
        initStaticParts();
    }

    /**
     * 为 v2pOnVideoClick 构建切面连接点的静态部分
     */
    private static void initStaticParts() {
        Factory factory = new Factory("ImpCollectVideoListPresenter.java", ImpCollectVideoListPresenter.class);
        // Describes v2pOnVideoClick as a method-execution join point with one VideoBean parameter
        // named bean.
        videoClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "v2pOnVideoClick",
                        "com.evretra.bls.video.collectvideolist.presenter.ImpCollectVideoListPresenter",
                        "com.evretra.bls.video.videomain.entity.VideoBean", "bean", "", "void"), 147);
    }

    public ImpCollectVideoListPresenter(CollectVideoListMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    /**
     * 首次获取数据
     */
    @Override
    public void v2pGetFirstDataList() {
        // A refresh always restarts from page 1.
        mPageIndex = 1;

        iModel.p2mGetDetailList(mPageIndex, PAGE_SIZE);
    }

    @Override
    public void v2pGetMoreDataList() {
        // The index is raised before the request, and m2pGetDataFailed moves it back if that
        // request fails.
        iModel.p2mGetDetailList(++mPageIndex, PAGE_SIZE);
    }

    @Override
    public void m2pGetDataSuccess(PageByIndexReturnBean<CollectVideoBean> collectVideoReturnBean) {

        // A null parsed body is handled as a failure, with noNetwork true and no message.
        if (collectVideoReturnBean == null) {
            m2pGetDataFailed(true, null);
            return;
        }

        // A result that arrives after the view has gone is dropped, and loadedPageIndex is left as
        // it was.
        if (!isAttach()) {
            return;
        }

        List<CollectVideoBean> pageDatas = collectVideoReturnBean.getPageDatas();
        loadedPageIndex = mPageIndex;

        if (mPageIndex == 1) {

            collectVideoBeanList = pageDatas;

            if (collectVideoBeanList.size() < 1) {
                iView.p2vShowEmpty();
            } else {
                iView.p2vShowFirstData(collectVideoBeanList);
            }

        } else {

            // For later pages, the empty state depends on the total count, not on this page's
            // size. An empty later page with a non-zero total reaches the view as an empty
            // addition.
            if (collectVideoReturnBean.getTotalCount() == 0) {
                iView.p2vShowEmpty();
            } else {
                iView.p2vShowAddData(pageDatas);
            }
        }

        if (isFirst) {
            isFirst = false;
        }
    }

    @Override
    public void m2pGetDataFailed(boolean noNetwork, String msg) {

        if (!isAttach()) {
            return;
        }

        // Back to the last page that answered, also after a failed refresh.
        mPageIndex = loadedPageIndex;

        // Before any success, the view gets the initial-load error with the network flag; after
        // one, it gets only the message.
        if (isFirst) {
            iView.p2vInitDataError(noNetwork, msg);
        } else {
            iView.p2vShowGetDataError(msg);
        }
    }

    @Override
    public void p2vOnclickDelete(int index) {

        position = index;
        iView.p2vShowLoading();
        // Loading is shown here and hidden in either delete callback.
        iModel.p2mCancelCollect(collectVideoBeanList.get(index).getRefId());
    }

    @Override
    public void m2pDeleteSuccess() {

        if (!isAttach()) {
            return;
        }

        iView.p2vHideLoading();

        // The held list and the view drop the same index. Removing the last entry reloads page 1,
        // so the view shows either the empty state or any remaining favourites.
        collectVideoBeanList.remove(position);
        iView.p2vDeleteItem(position);
        if (collectVideoBeanList.size() < 1) {
            v2pGetFirstDataList();
        }

    }

    @Override
    public void m2pDeleteFailure(String msg) {

        if (!isAttach()) {
            return;
        }

        iView.p2vHideLoading();

        // The held list is left unchanged when the delete fails.
        iView.p2vShowMessage(msg);

    }

    @Override
    public void v2pInitData() {
        v2pGetFirstDataList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemCancel(CancelCollectEvent event) {

        if (!isAttach()) {
            return;
        }

        if (collectVideoBeanList == null) {
            return;
        }

        // The event id is matched against the video id of each held item. On a match, position
        // is set to it and m2pDeleteSuccess runs, and it removes the entry at position.
        for (int i = 0; i < collectVideoBeanList.size(); i++) {
            // Ids are compared as strings, so video id 42 matches event id "42"; each held item
            // needs a non-null refContent here.
            if (event.getId().equals(String.valueOf(collectVideoBeanList.get(i).getRefContent().getVideoId()))) {
                position = i;
                m2pDeleteSuccess();
                return;
            }
        }
    }

    /**
     * v2pOnVideoClick 的实际逻辑，由防快速点击切面调用
     */
    static final void onVideoClickBody(ImpCollectVideoListPresenter presenter, VideoBean bean, JoinPoint joinPoint) {
        // Opens the detail screen for the clicked video; VideoClickClosure calls this when the
        // aspect proceeds.
        presenter.iView.p2vToVideoDetail(bean.getVideoId());
    }

    @Override
    @BLFastClickLimit
    public void v2pOnVideoClick(VideoBean bean) {
        try {
            // Builds this call's join point, then packs the presenter, the bean and the join point
            // into a closure whose run calls onVideoClickBody.
            JoinPoint joinPoint = Factory.makeJP(videoClickStaticPart, this, this, bean);
            AopFastClickLimit fastClickLimit = AopFastClickLimit.aspectOf();
            Object[] args = {this, bean, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new VideoClickClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = videoClickAnnotation;
            if (annotation == null) {
                annotation = ImpCollectVideoListPresenter.class.getDeclaredMethod("v2pOnVideoClick", VideoBean.class)
                        .getAnnotation(BLFastClickLimit.class);
                videoClickAnnotation = annotation;
            }
            // The aspect receives the closure and the annotation, and the detail opens only if it
            // proceeds the closure.
            fastClickLimit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, is rethrown as it is rather than wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * 不声明受检异常而原样抛出
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
