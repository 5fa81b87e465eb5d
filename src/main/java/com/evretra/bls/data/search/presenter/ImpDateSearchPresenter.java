/*
 * Holds the keyword, current page and first-page items for the date search view, and turns model
 * replies into view updates. Searching starts only after v2pSearch sets hasInit: a keyword given
 * earlier through v2pSetInitData is only stored, while later ones reset paging and search at once.
 * Replies for page 1 replace the list and set highlighting; other pages are appended by the view.
 * Item clicks pass through the AopFastClickLimit aspect as a closure that opens the detail screen.
 */
package com.evretra.bls.data.search.presenter;

import android.text.TextUtils;

import com.evretra.bls.data.search.interfaces.DateSearchMVP;
import com.evretra.bls.data.search.model.ImpDateSearchModel;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.macrodata.db.ImportantDataBean;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Description : 数据搜索P层
 */
public class ImpDateSearchPresenter extends ImpBasePresenter
        implements DateSearchMVP.IPresenter {
    /**
     * The BLFastClickLimit annotation of v2pOnClickItem, looked up by reflection on the first
     * click and reused afterwards.
     */
    private static Annotation clickItemLimitAnnotation;
    private static JoinPoint.StaticPart clickItemJoinPoint = null;
    private final DateSearchMVP.IView iView;
    private final DateSearchMVP.IModel iModel = new ImpDateSearchModel(this);
    /**
     * The last page index confirmed by a non-empty reply; v2pGetNext asks for the page after it.
     */
    private int curPage = 1;
    private String searchContent;
    /**
     * Holds only first-page items, because later pages go straight to the view; a non-empty list
     * means the view already shows data.
     */
    private List<ImportantDataBean> listBeans = new ArrayList();
    /**
     * Stays false until v2pSearch runs; until then v2pSetInitData only stores the keyword.
     */
    private boolean hasInit;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ImpDateSearchPresenter.java", ImpDateSearchPresenter.class);
        clickItemJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "v2pOnClickItem",
                        "com.evretra.bls.data.search.presenter.ImpDateSearchPresenter",
                        "com.evretra.bls.uilib.module.macrodata.db.ImportantDataBean", "bean", "", "void"), 96);
    }

    public ImpDateSearchPresenter(DateSearchMVP.IView view) {
        super(view);
        iView = view;
    }

    @Override
    public void v2pGetFirst() {
        // A null or empty keyword sends no request, so a retry or refresh before any keyword does
        // nothing.
        if (TextUtils.isEmpty(searchContent)) {
            return;
        }
        iModel.p2mSearch(1, searchContent);
    }

    @Override
    public void v2pGetNext() {
        iModel.p2mSearch(curPage + 1, searchContent);
    }

    @Override
    public void m2pGetSuccess(PageByIndexReturnBean<ImportantDataBean> response) {
        if (!isAttach()) {
            return;
        }
        List<ImportantDataBean> datas = response.getPageDatas();
        // An empty page leaves curPage unchanged. For example, with curPage 3 and page 4 empty,
        // the next v2pGetNext asks for page 4 again.
        if (datas.size() > 0) {
            //校准，确保当前页数和接口数据一致
            curPage = response.getPageIndex();
        }
        if (response.getPageIndex() == 1) {
            listBeans.clear();
            listBeans.addAll(datas);
            iView.p2vShowSeachContent(searchContent, response.getIkAnalyzeSearchTerms());
            iView.p2vUpdateFirstList(listBeans);
        } else {
            iView.p2vUpdateMoreList(datas);
        }
    }

    @Override
    public void m2pGetNetError(boolean netError, String msg) {
        if (!isAttach()) {
            return;
        }
        // With nothing shown yet, the error replaces the list; otherwise the shown items stay and
        // only the loading state ends.
        if (listBeans.size() == 0) {
            iView.p2vShowMessage(msg);
            iView.p2vUpdateNetFailure(netError);
        } else {
            iView.p2vShowMessageAndFinishLoad(msg);
        }
    }

    /**
     * 设置初始化数据
     */
    @Override
    public void v2pSetInitData(String searchContent) {
        this.searchContent = searchContent;
        if (!hasInit) {
            return;
        }
        curPage = 1;
        listBeans = new ArrayList<>();
        v2pSearch();
    }

    @Override
    public void v2pSearch() {
        hasInit = true;
        v2pGetFirst();
    }

    static final void doOnClickItem(ImpDateSearchPresenter presenter, ImportantDataBean bean,
            JoinPoint joinPoint) {
        presenter.iView.p2vOnOpenDetail(bean);
    }

    /**
     * The click runs only if the aspect proceeds into the closure, which calls doOnClickItem and
     * opens the detail screen.
     */
    @BLFastClickLimit
    @Override
    public void v2pOnClickItem(ImportantDataBean bean) {
        // 点击防抖：交给 AopFastClickLimit 切面执行
        try {
            JoinPoint joinPoint = Factory.makeJP(clickItemJoinPoint, this, this, bean);
            AopFastClickLimit aspect = AopFastClickLimit.aspectOf();
            // This order must match the casts in ImpDateSearchPresenter$AjcClosure1.run.
            Object[] state = {this, bean, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new ImpDateSearchPresenter$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickItemLimitAnnotation;
            if (annotation == null) {
                annotation = ImpDateSearchPresenter.class.getDeclaredMethod("v2pOnClickItem", ImportantDataBean.class)
                        .getAnnotation(BLFastClickLimit.class);
                clickItemLimitAnnotation = annotation;
            }
            aspect.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so the original throwable, checked or not, is thrown unchanged and
     * unwrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
