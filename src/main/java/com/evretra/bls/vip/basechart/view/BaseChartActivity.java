/*
 * Abstract activity base for chart screens with start and end date labels and a refresh layout.
 * onCreate gets the presenter from the subclass, finds the views and wires label clicks to
 * onClickStartTime and onClickEndTime. Each click goes through the AopFastClickLimit aspect with
 * an around-closure that ends in the presenter's click method. The presenter then asks this view
 * to open a date dialog, whose check and dismiss callbacks go back to the presenter's validity
 * checks and setters.
 */
package com.evretra.bls.vip.basechart.view;

import android.os.Bundle;
import android.widget.TextView;

import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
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

public abstract class BaseChartActivity extends BaseSwipeBackActivity implements BaseChartMVP.IView {

    protected TextView tvDateStart;
    protected TextView tvDateEnd;
    protected SmartRefreshLayout refreshLayout;

    private BaseChartMVP.IPresenter iPresenter;

    protected long starTime = 0L;
    protected long endTime = 0L;

    abstract protected BaseChartMVP.IPresenter getPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every click and dialog callback dereferences iPresenter, so getPresenter must return a
        // usable presenter by this point.
        this.iPresenter = getPresenter();
        // initView uses findViewById, so the content view must already be set here; initListener
        // must come after it because it uses tvDateStart and tvDateEnd.
        initView();
        initListener();
    }

    private void initListener() {
        tvDateStart.setOnClickListener(v -> {
            onClickStartTime();
        });
        tvDateEnd.setOnClickListener(v -> {
            onClickEndTime();
        });
    }

    private void initView() {
        tvDateStart = findViewById(R.id.tv_date_start);
        tvDateEnd = findViewById(R.id.tv_date_end);
        refreshLayout = findViewById(R.id.srl_contain);
    }

    static {
        // Runs when the class loads, so both join-point static parts exist before any click method
        // passes them to Factory.makeJP.
        initJoinPoints();
    }

    /** 初始化AspectJ切面 */
    private static void initJoinPoints() {
        Factory factory = new Factory("BaseChartActivity.java", BaseChartActivity.class);
        startTimeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClickStartTime", "com.evretra.bls.vip.basechart.view.BaseChartActivity", "", "", "", "void"), 59);
        endTimeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClickEndTime", "com.evretra.bls.vip.basechart.view.BaseChartActivity", "", "", "", "void"), 64);

    }

    /**
     * V层触发点击事件
     *
     */
    static final void onClickStartTimeAroundBody(BaseChartActivity activity, org.aspectj.lang.JoinPoint aspectJProxyJoinPoint) {
        // Reached from BaseChartActivity$AjcClosure1 when the fast-click aspect lets the
        // start-date click proceed.
        activity.iPresenter.v2pOnClickStartTime();
    }

    private static JoinPoint.StaticPart startTimeJoinPoint;
    private static Annotation startTimeAnnotation;

    @BLFastClickLimit
    public void onClickStartTime() {
        try {
            // Builds the runtime join point for this call from the static part made in
            // initJoinPoints, with this activity as both this and target.
            JoinPoint aspectJProxyJoinPoint = Factory.makeJP(startTimeJoinPoint, this, this);
            AopFastClickLimit aspectOf = AopFastClickLimit.aspectOf();
            Object[] objArr = {this, aspectJProxyJoinPoint};
            // The closure stores this activity and the join point, so its run method can call
            // onClickStartTimeAroundBody when the aspect proceeds.
            ProceedingJoinPoint aspectJProxyWithinAroundJoinPoint = new BaseChartActivity$AjcClosure1(objArr).linkClosureAndJoinPoint(69648);
            Annotation annotation = startTimeAnnotation;
            // The annotation is looked up by reflection once and cached in a static field; if the
            // lookup fails, the exception is caught below and rethrown.
            if (annotation == null) {
                annotation = BaseChartActivity.class.getDeclaredMethod("onClickStartTime", new Class[0]).getAnnotation(BLFastClickLimit.class);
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
    static final void onClickEndTimeAroundBody(BaseChartActivity activity, org.aspectj.lang.JoinPoint aspectJProxyJoinPoint) {
        activity.iPresenter.v2pOnClickEndTime();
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
            ProceedingJoinPoint aspectJProxyWithinAroundJoinPoint = new BaseChartActivity$AjcClosure3(objArr).linkClosureAndJoinPoint(69648);
            Annotation annotation = endTimeAnnotation;
            if (annotation == null) {
                annotation = BaseChartActivity.class.getDeclaredMethod("onClickEndTime", new Class[0]).getAnnotation(BLFastClickLimit.class);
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
        // Opens the date picker preset to the given start time; checkValid lets the presenter
        // reject a day, and on dismiss the picked time in milliseconds goes to v2pSetStartDate.
        new NewsSelectDateDialog(this)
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
        new NewsSelectDateDialog(this)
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
