/*
 * Drives the saved-news list: loads pages of 20 from the model, keeps the first page's valid
 * entries in pageData, opens a clicked item through the fast-click-limited AOP path, and removes
 * entries after a cancel succeeds. mPageIndex, position and clickItem are shared between a request
 * and its later callback, so they must stay unchanged until that callback runs. A
 * CancelCollectEvent for the last clicked item takes the same removal path as a delete.
 */
package com.evretra.bls.news.collectnewslist.presenter;

import com.evretra.bls.news.collectnewslist.entity.NewsCollectBean;
import com.evretra.bls.news.collectnewslist.interfaces.CollectNewsListMVP;
import com.evretra.bls.news.collectnewslist.model.ImpCollectNewsListModel;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.mine.event.CancelCollectEvent;
import com.evretra.bls.uilib.utils.push.event.CollectionOptionEvent;
import com.evretra.commonlib.utils.EventBusUtil;
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpCollectNewsListPresenter extends ImpBasePresenter implements CollectNewsListMVP.IPresenter {

    private static final int PAGE_SIZE = 20;
    private final CollectNewsListMVP.IView iView;
    private final CollectNewsListMVP.IModel iModel = new ImpCollectNewsListModel(this);

    /**
     * Page last requested; set to 1 for the first page, raised before each next-page request and
     * lowered by one if a request fails.
     */
    private int mPageIndex;
    private List<NewsCollectBean> pageData;
    /**
     * True until the first successful response, choosing which error method the view gets.
     */
    private boolean isFirst = true;
    /**
     * Index of the row being deleted, read again by m2pDeleteSuccess.
     */
    private int position;
    private int clickItem;
    private volatile AndroidAopJoinPoint v2pOnClickItem$$f8dfb03f611d633e30139b658927addb$$AndroidAOPField;

    public ImpCollectNewsListPresenter(CollectNewsListMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pGetFirstDataList() {
        mPageIndex = 1;
        iModel.p2mGetDetailList(mPageIndex, PAGE_SIZE);
    }

    @Override
    public void m2pGetDataSuccess(PageByIndexReturnBean<NewsCollectBean> pageByIndexReturnBean) {

        // Entries whose news bean is null are filtered out, so a page of 20 with 2 such entries
        // passes 18 to the view.
        if (pageByIndexReturnBean == null || !isAttach()) return;
        List<NewsCollectBean> pageDatas = pageByIndexReturnBean.getPageDatas();
        List<NewsCollectBean> valideDatas = new ArrayList<>();
        for (int i = 0; i < pageDatas.size(); i++) {
            if (pageDatas.get(i).getNewsBean()!=null){
                valideDatas.add(pageDatas.get(i));
            }
        }
        // Only the first page replaces pageData; clicks and deletes index into that list.
        if (mPageIndex==1){
            pageData = valideDatas;
            iView.p2vShowFirstData(valideDatas);

        }else if (pageByIndexReturnBean.getTotalCount()==0){
            iView.p2vShowEmpty();
        }else {
            iView.p2vShowAddData(valideDatas);

        }

        isFirst = false;
    }

    @Override
    public void m2pGetDataFailed(boolean isAuto, String message) {
        if (!isAttach()) return;
        // Undoes the increment from v2pGetMoreDataList so a retry asks for the same page: index 3
        // fails, becomes 2, and the next load asks for 3 again.
        mPageIndex -= 1;
        if (isFirst) {
            iView.p2vInitDataError(isAuto);
        } else {
            iView.p2vShowGetDataError(message);
        }
    }

    @Override
    public void v2pGetMoreDataList() {
        mPageIndex += 1;
        iModel.p2mGetDetailList(mPageIndex, PAGE_SIZE);
    }

    @AopKeep
    public final void v2pOnClickItem$$f8dfb03f611d633e30139b658927addb$$AndroidAOP(int position) {
        this.clickItem = position;
        iView.p2vToNewsShare(pageData.get(position).getNewsBean());
    }

    @Override
    @AopKeep
    @BLFastClickLimit
    public void v2pOnClickItem(int position) {
        // Routes the call through the AOP join point so the click limit applies
        try {
            // Double-checked locking on the volatile field builds the join point once per
            // presenter, then each click reuses it.
            if (v2pOnClickItem$$f8dfb03f611d633e30139b658927addb$$AndroidAOPField == null) {
                synchronized (this) {
                    if (v2pOnClickItem$$f8dfb03f611d633e30139b658927addb$$AndroidAOPField == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_news_collectnewslist_presenter_ImpCollectNewsListPresenter$Invokefe82d2f566a75b437e536b03622b5d9e",
                                ImpCollectNewsListPresenter.class, "v2pOnClickItem",
                                "v2pOnClickItem$$f8dfb03f611d633e30139b658927addb$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[]{int.class});
                        point.setParamNames(new String[]{"position"});
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new ImpCollectNewsListPresenter$Invokefe82d2f566a75b437e536b03622b5d9e(),
                                false);
                        v2pOnClickItem$$f8dfb03f611d633e30139b658927addb$$AndroidAOPField = point;
                    }
                }
            }
            v2pOnClickItem$$f8dfb03f611d633e30139b658927addb$$AndroidAOPField.joinPointExecute(new Object[]{Conversions.intObject(position)},
                    null);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * The unchecked cast to T lets any throwable, checked or not, leave unchanged; the
     * RuntimeException return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void v2pInitData() {
        v2pGetFirstDataList();
    }

    @Override
    public void v2pOnClickDelete(int position) {
        this.position = position;
        iView.p2vShowLoading();

        // The view shows loading until m2pDeleteSuccess or m2pDeleteFailure hides it.
        iModel.p2mCancelCollect(pageData.get(position).getRefId());
    }

    @Override
    public void m2pDeleteFailure(String message) {
        if (!isAttach()) return;
        iView.p2vHideLoading();
        iView.p2vShowMessage(message);
    }

    @Override
    public void m2pDeleteSuccess() {
        if (!isAttach()) return;

        iView.p2vHideLoading();
        // Removes the row at the stored position; the view is told to delete the same index
        // afterwards so the two stay aligned.
        NewsCollectBean newsCollectBean = pageData.remove(position);

        //发送收藏状态更改
        if (newsCollectBean !=null&& newsCollectBean.getNewsBean()!=null){
            EventBusUtil.post(new CollectionOptionEvent(newsCollectBean.getNewsBean().getNewsId(),false));
        }


        iView.p2vDeleteItem(position);

        // When the last row is removed, the first page is requested again.
        if (pageData.size() < 1) {
            v2pGetFirstDataList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemCancelEvent(CancelCollectEvent cancelCollectEvent) {

        if (!isAttach()) return;
        // Looks only at the last clicked row, so an event for any other news id is ignored.
        NewsCollectBean newsCollectBean = pageData.get(clickItem);
        if (cancelCollectEvent.getId().equals(newsCollectBean.getNewsBean().getNewsId())) {

            position = clickItem;
            m2pDeleteSuccess();
        }

    }
}
