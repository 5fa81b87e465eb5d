/*
 * Abstract lazy-loading fragment base for chart pages with start and end date labels and a refresh
 * layout. onViewCreated hides the action bar container, finds the views and wires label clicks.
 * The presenter is fetched from the subclass only in onLazyLoad. Clicks run through the
 * AopFastClickLimit aspect and around-closures into the presenter, which opens date dialogs whose
 * callbacks send picks back to the presenter for checking and storing.
 */
package com.evretra.bls.vip.basechart.view;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment;
import com.evretra.bls.uilib.widget.dialog.calendarcomponent.NewsSelectDateDialog;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.basechart.interfaces.BaseChartMVP;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import java.lang.annotation.Annotation;
import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseChartFragment extends StatisticsBaseLazyFragment implements BaseChartMVP.IView {

    protected TextView tvDateStart;
    protected TextView tvDateEnd;
    protected SmartRefreshLayout refreshLayout;

    protected long starTime = 0L;
    protected long endTime = 0L;

    private BaseChartMVP.IPresenter iPresenter;

    abstract protected BaseChartMVP.IPresenter getPresenter();

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Click handlers and dialog callbacks use iPresenter, so they depend on onLazyLoad having
        // already run.
        iPresenter = getPresenter();
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);

        // The inflated view must contain fl_actionbar, tv_date_start, tv_date_end and srl_contain;
        // the first of these is hidden here.
        FrameLayout flActionBar = view.findViewById(R.id.fl_actionbar);
        flActionBar.setVisibility(View.GONE);

        tvDateStart = view.findViewById(R.id.tv_date_start);
        tvDateEnd = view.findViewById(R.id.tv_date_end);
        refreshLayout = view.findViewById(R.id.srl_contain);

        tvDateStart.setOnClickListener(v -> {
            onClickStartTime();
        });
        tvDateEnd.setOnClickListener(v -> {
            onClickEndTime();
        });
    }

    static {
        // Runs when the class loads, so both join-point static parts exist before any click method
        // passes them to Factory.makeJP.
        initJoinPoints();
    }

    /** 初始化AspectJ切面 */
    private static void initJoinPoints() {
        Factory factory = new Factory("BaseChartFragment.java", BaseChartFragment.class);
        startTimeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClickStartTime", "com.evretra.bls.vip.basechart.view.BaseChartFragment", "", "", "", "void"), 59);
        endTimeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClickEndTime", "com.evretra.bls.vip.basechart.view.BaseChartFragment", "", "", "", "void"), 64);

    }

    /**
     * V层触发点击事件
     *
     */
    static final void onClickStartTimeAroundBody(BaseChartFragment fragment, org.aspectj.lang.JoinPoint aspectJProxyJoinPoint) {
        // Reached from BaseChartFragment$AjcClosure1 when the fast-click aspect lets the
        // start-date click proceed.
        fragment.iPresenter.v2pOnClickStartTime();
    }

    private static JoinPoint.StaticPart startTimeJoinPoint;
    private static Annotation startTimeAnnotation;

    @BLFastClickLimit
    public void onClickStartTime() {
        try {
            // Builds the runtime join point for this call from the static part made in
            // initJoinPoints, with this fragment as both this and target.
            JoinPoint aspectJProxyJoinPoint = Factory.makeJP(startTimeJoinPoint, this, this);
            AopFastClickLimit aspectOf = AopFastClickLimit.aspectOf();
            Object[] objArr = {this, aspectJProxyJoinPoint};
            // The closure stores this fragment and the join point, so its run method can call
            // onClickStartTimeAroundBody when the aspect proceeds.
            ProceedingJoinPoint aspectJProxyWithinAroundJoinPoint = new BaseChartFragment$AjcClosure1(objArr).linkClosureAndJoinPoint(69648);
            Annotation annotation = startTimeAnnotation;
            // The annotation is looked up by reflection once and cached in a static field; if the
            // lookup fails, the exception is caught below and rethrown.
            if (annotation == null) {
                annotation = BaseChartFragment.class.getDeclaredMethod("onClickStartTime", new Class[0]).getAnnotation(BLFastClickLimit.class);
                startTimeAnnotation = annotation;
            }
            // aroundJoinPointMethod decides whether the presenter is reached; it receives the
            // closure and the BLFastClickLimit annotation of this method.
            aspectOf.aroundJoinPointMethod(aspectJProxyWithinAroundJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // Any Throwable, checked or unchecked, leaves the method as it is through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * V层触发点击事件
     *
     */
    static final void onClickEndTimeAroundBody(BaseChartFragment fragment, org.aspectj.lang.JoinPoint aspectJProxyJoinPoint) {
        fragment.iPresenter.v2pOnClickEndTime();
    }

    private static JoinPoint.StaticPart endTimeJoinPoint;
    private static Annotation endTimeAnnotation;


    @BLFastClickLimit
    public void onClickEndTime() {
        try {
            JoinPoint aspectJProxyJoinPoint = Factory.makeJP(endTimeJoinPoint, this, this);
            AopFastClickLimit aspectOf = AopFastClickLimit.aspectOf();
            Object[] objArr = {this, aspectJProxyJoinPoint};
            // Same flow as onClickStartTime, except that the closure calls
            // onClickEndTimeAroundBody and the cache is endTimeAnnotation.
            ProceedingJoinPoint aspectJProxyWithinAroundJoinPoint = new BaseChartFragment$AjcClosure3(objArr).linkClosureAndJoinPoint(69648);
            Annotation annotation = endTimeAnnotation;
            if (annotation == null) {
                annotation = BaseChartFragment.class.getDeclaredMethod("onClickEndTime", new Class[0]).getAnnotation(BLFastClickLimit.class);
                endTimeAnnotation = annotation;
            }
            aspectOf.aroundJoinPointMethod(aspectJProxyWithinAroundJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void p2vShowEndDate(String end) {
        tvDateEnd.setText(end);
    }

    @Override
    public void p2vShowStartDate(String start) {
        tvDateStart.setText(start);
    }

    @Override
    public void p2vOpenStartTimeDialog(long startTime) {
        // The dialog is built on mActivity and preset to the given start time; checkValid lets the
        // presenter reject a day, and on dismiss the picked milliseconds go to v2pSetStartDate.
        new NewsSelectDateDialog(mActivity)
                .Builder()
                .setSelect(startTime)
                .setLisenter(new NewsSelectDateDialog.OnDialogDismissLisenter() {
                    @Override
                    public void onCalendarDialogDismiss(Calendar calendar) {
                        iPresenter.v2pSetStartDate(calendar.getTimeInMillis());
                    }

                    @Override
                    public boolean checkValid(Calendar calendar) {
                        return iPresenter.v2pStartTimeValid(calendar.getTimeInMillis());
                    }
                }).show();
    }

    @Override
    public void p2vOpenEndTimeDialog(long endTime) {
        // Mirrors the start dialog for the end time, checked with v2pEndTimeValid and stored with
        // v2pSetEndDate.
        new NewsSelectDateDialog(mActivity)
                .Builder()
                .setSelect(endTime)
                .setLisenter(new NewsSelectDateDialog.OnDialogDismissLisenter() {
                    @Override
                    public void onCalendarDialogDismiss(Calendar calendar) {
                        iPresenter.v2pSetEndDate(calendar.getTimeInMillis());
                    }

                    @Override
                    public boolean checkValid(Calendar calendar) {
                        return iPresenter.v2pEndTimeValid(calendar.getTimeInMillis());
                    }
                }).show();
    }

    /** 原样抛出任意异常，不做包装 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The RuntimeException return type lets callers write throw rethrow(...), so the compiler
        // sees the catch block end; the method itself never returns.
        throw (T) throwable;
    }
}
