/*
 * Loads a paged message list for one message type and routes taps on messages. The view asks for
 * the first or the next page, the model fetches it and answers through m2pGetNoticeSuccess or
 * m2pGetNoticeFailure, and the presenter gives the view either replacement rows or an appended
 * page. Both click entry points pass through the AopFastClickLimit around advice: each packs its
 * arguments into a closure whose run() calls the matching static body method. Static join point
 * parts are built once at class load, and each method's annotation is looked up by reflection on
 * first use and then cached.
 */
package com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.presenter;

import android.view.View;
import android.widget.ImageView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.entity.MessageBean;
import com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.interfaces.MessageListMVP;
import com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.model.ImpMessageListModel;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.mine.event.MessageReadEvent;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.luck.picture.transferee.TransfereeUtils;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class ImpMessageListPresenter extends ImpBasePresenter implements MessageListMVP.IPresenter {
    private static Annotation clickDetailAnnotation;
    private static Annotation clickImageAnnotation;
    private static JoinPoint.StaticPart clickDetailPart;
    private static JoinPoint.StaticPart clickImagePart;
    private final MessageListMVP.IModel iModel;
    private final MessageListMVP.IView iView;
    /**
     * Rows asked for per request; the same size is sent for the first page and for each later
     * page.
     */
    private int PAGE_SIZE = 20;
    /**
     * A value of 1 means the next success replaces the list; any higher value means it is
     * appended.
     */
    private int mPageIndex;
    /**
     * Set only from a first-page result. Its last item gives the paging cursor, and its size
     * decides how a failure is shown.
     */
    private List<MessageBean> messageBeans;
    /**
     * Cleared after the first successful load, so the read event is posted once per presenter.
     */
    private boolean isFirst = true;
    private int msgType = 0;

    static {
        // Runs when the class loads, so both static parts exist before any click builds a join
        // point.
        initJoinPoints();
    }

    // Static join point descriptions for the fast-click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("ImpMessageListPresenter.java", ImpMessageListPresenter.class);
        clickDetailPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "v2pClickDetail",
                        "com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.presenter.ImpMessageListPresenter",
                        "com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.entity.MessageBean", "bean", "", "void"),
                111);
        clickImagePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "v2pClickImage",
                        "com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.presenter.ImpMessageListPresenter",
                        "java.lang.String:android.view.View", "img:view", "", "void"), 163);
    }

    public ImpMessageListPresenter(MessageListMVP.IView iView) {
        super(iView);
        // The model gets this presenter and reports back through the m2p callbacks.
        this.iModel = new ImpMessageListModel(this);
        this.iView = iView;
    }

    @Override
    public void v2pGetFirstDataList() {
        mPageIndex = 1;
        // -1L is sent as the time cursor for the first page, where later pages send a last item's
        // creation time.
        iModel.p2mGetNotice(msgType, PAGE_SIZE, -1L, LoginUtil.getUserId());
    }

    @Override
    public void v2pGetMoreDataList() {
        mPageIndex++;
        // Precondition: a first page has loaded; messageBeans is null before that and this line
        // would throw. The last item's creation time is the cursor for the next request.
        iModel.p2mGetNotice(msgType, PAGE_SIZE, messageBeans.get(messageBeans.size() - 1).getCreateTime(), LoginUtil.getUserId());
    }

    @Override
    public void v2pCloseFragment() {

    }

    @Override
    public void v2pInitData(int msgType) {
        // The type is stored before loading because v2pGetFirstDataList reads msgType.
        this.msgType = msgType;
        v2pGetFirstDataList();
    }

    @Override
    public void m2pGetNoticeSuccess(List<MessageBean> beans) {
        // Results that arrive after the view has detached are dropped. A null list is also ignored
        // and leaves the paging state as it was.
        if (!isAttach()) return;
        if (beans == null) return;
        if (mPageIndex == 1) {
            messageBeans = beans;
            iView.p2vShowData(messageBeans);
        } else {
            iView.p2vShowMore(beans);
        }
        if (isFirst) {
            // Type 3 is reported as 0 in the read event; for example msgType 3 posts
            // MessageReadEvent(0), while msgType 1 posts MessageReadEvent(1).
            EventBus.getDefault().post(new MessageReadEvent(msgType == 3 ? 0 : msgType));
        }
        if (isFirst) isFirst = false;
    }

    @Override
    public void m2pGetNoticeFailure(boolean isNetwordError, String msg) {
        if (!isAttach()) return;
        // With rows already on screen, a failure only shows the message and stops the loading
        // state, keeping the list. With no rows, the full error state is shown.
        if (messageBeans != null && messageBeans.size() > 0) {
            iView.p2vShowMessage(msg);
            iView.p2vLoadFinish();
        } else {
            iView.p2vShowError(isNetwordError);
        }
    }

    /**
     * Called from the closure once the fast-click advice lets the tap proceed. Types 30 and 26 are
     * checked before refId, so they act even when refId is empty. Other types need a refId;
     * without one, the link, if any, opens in the common web page.
     */
    static final void clickDetailBody(ImpMessageListPresenter presenter, MessageBean bean, JoinPoint joinPoint) {
        if (!presenter.isAttach()) return;
        if (bean.getRefType() == 30) {
            PageJumpUtil.startGetVip();
            return;
        }
        if (bean.getRefType() == 26) {
            String link = bean.getLink();
            if (!StringUtil.isEmpty(link)) {
                PageJumpUtil.urlExternalJump(link);
            }
            return;
        }
        if (!StringUtil.isEmpty(bean.getRefId())) {
            // Types not listed here do nothing, even when a refId is present.
            switch (bean.getRefType()) {
                case 101:
                    PageJumpUtil.startCertification(bean.getRefId());
                    break;
                case 17:
                    PageJumpUtil.startMarketAnalystNews(bean.getRefId());
                    break;
                case 11:
                    // refId must be a decimal integer here, or Integer.parseInt throws
                    // NumberFormatException.
                    PageJumpUtil.startReportDetail(Integer.parseInt(bean.getRefId()));
                    break;
                case 10:
                    PageJumpUtil.startMarketNews(bean.getRefId());
                    break;
                case 6:
                    PageJumpUtil.startRadioProgram(bean.getRefId());
                    break;
                case 5:
                    LogUtil.i("语言种类：", LanguageUtil.getCurrentLanguageName() + "--" + bean.getLangId());
                    // The video opens only when the message language matches the current one;
                    // otherwise a toast is shown.
                    if (LanguageUtil.getCurrentLanguageName() == bean.getLangId()) {
                        PageJumpUtil.startVideoDetail(bean.getRefId());
                    } else
                        ToastUtil.show(BLResUtils.getString(R.string.video_language_not_support));
                    break;
            }
        } else {
            if (!StringUtil.isEmpty(bean.getLink())) {
                PageJumpUtil.startCommonWeb(bean.getLink(), true);
            }
        }
    }

    // Runs the click body through the fast-click limiting aspect
    @Override
    @BLFastClickLimit
    public void v2pClickDetail(MessageBean bean) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickDetailPart, this, this, bean);
            AopFastClickLimit aspect = AopFastClickLimit.aspectOf();
            Object[] state = {this, bean, joinPoint};
            // When the advice proceeds, the closure's run() calls clickDetailBody with the packed
            // state.
            ProceedingJoinPoint proceedingJoinPoint = new ImpMessageListPresenter$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickDetailAnnotation;
            // Reflection runs only on the first click; later clicks reuse the cached annotation.
            if (annotation == null) {
                annotation = ImpMessageListPresenter.class.getDeclaredMethod("v2pClickDetail", MessageBean.class)
                        .getAnnotation(BLFastClickLimit.class);
                clickDetailAnnotation = annotation;
            }
            // The advice decides whether the tap goes through; the body is never called directly
            // here.
            aspect.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown as it is instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    static final void clickImageBody(ImpMessageListPresenter presenter, String img, View view, JoinPoint joinPoint) {
        // The view is cast to ImageView for the preview, and the context comes from the attached
        // view.
        TransfereeUtils.getInstance().showSingleImageBindView(presenter.iView.p2vGetContext(), img, (ImageView) view);
    }

    // Runs the click body through the fast-click limiting aspect
    @Override
    @BLFastClickLimit
    public void v2pClickImage(String img, View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickImagePart, this, this, img, view);
            AopFastClickLimit aspect = AopFastClickLimit.aspectOf();
            Object[] state = {this, img, view, joinPoint};
            // Same flow as the detail click: proceeding runs clickImageBody through the closure.
            ProceedingJoinPoint proceedingJoinPoint = new ImpMessageListPresenter$AjcClosure3(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickImageAnnotation;
            if (annotation == null) {
                annotation = ImpMessageListPresenter.class.getDeclaredMethod("v2pClickImage", String.class, View.class)
                        .getAnnotation(BLFastClickLimit.class);
                clickImageAnnotation = annotation;
            }
            aspect.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave without a throws clause; the
        // method never returns normally.
        throw (T) thrown;
    }
}
