/*
 * Shared presenter logic for chart screens with a start and end date range. It keeps startTime and
 * endTime in milliseconds, checks each candidate date against the other stored date, shows dates
 * in year, month, day form, and queries again whenever a setter receives a new value. Both
 * date-click handlers pass through the AspectJ around advice of AopFastClickLimit: each builds a
 * join point and a closure whose run calls a static body, so the date dialog opens only when the
 * aspect lets the call proceed. Failure callbacks from data and explanation loading become view
 * states.
 */
package com.evretra.bls.data.bankrate.basechart.presenter;

import com.evretra.bls.data.bankrate.basechart.interfaces.BaseChartMVP;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class AbstractBaseChartPresenter extends ImpBasePresenter implements BaseChartMVP.IPresenter {
    /**
     * Annotation lookups are cached here on the first click, so reflection runs once per method
     * for each class load.
     */
    private static Annotation endTimeClickLimit;
    private static Annotation startTimeClickLimit;
    /**
     * Join point descriptors are built once in the static initializer, and the click handlers need
     * them to be non-null.
     */
    private static JoinPoint.StaticPart endTimeJoinPoint = null;
    private static JoinPoint.StaticPart startTimeJoinPoint = null;

    /**
     * Kept as the contract type so the static bodies and the failure callbacks can call IView
     * methods directly.
     */
    private final BaseChartMVP.IView iView;

    //开始时间
    protected long startTime = 0;
    //结束时间
    protected long endTime = 0;
    //下拉刷新
    protected boolean isRefresh = false;

    //是否第一次请求
    protected boolean isFirst=true;

    static {
        initJoinPoints();
    }

    // Join points through which the click handlers are routed to the fast-click limit aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("AbstractBaseChartPresenter.java", AbstractBaseChartPresenter.class);
        endTimeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "v2pOnClickEndTime",
                "com.evretra.bls.data.bankrate.basechart.presenter.AbstractBaseChartPresenter", "", "", "", "void"), 111);
        startTimeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "v2pOnClickStartTime",
                "com.evretra.bls.data.bankrate.basechart.presenter.AbstractBaseChartPresenter", "", "", "", "void"), 117);
    }

    protected AbstractBaseChartPresenter(BaseChartMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public boolean v2pStartTimeValid(long startTime) {
        // Rejects the candidate start when DateUtils.isBeforeDay holds for the stored end and the
        // candidate, and shows the start-limit message; the stored start is never changed here.
        if (DateUtils.isBeforeDay(endTime, startTime)) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.uilib_start_time_limit_str));
            return false;
        }
        return true;
    }

    @Override
    public void v2pSetStartDate(long startTime) {
        // An unchanged value returns early, so picking the same date again neither updates the
        // label nor queries.
        if (this.startTime == startTime) {
            return;
        }
        this.startTime = startTime;
        String startDate = DateUtils.date2Str(startTime, BlsDateFormat.getFORMAT_yyyy_MMM_dd());
        iView.p2vShowStartDate(startDate);

        // The query runs last so that it sees the new startTime.
        v2pQueryData();
    }

    @Override
    public boolean v2pEndTimeValid(long endTime) {
        // Same comparison as the start check, but between this candidate end and the stored start,
        // with the end-limit message.
        if (DateUtils.isBeforeDay(endTime, startTime)) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.uilib_end_time_limit_str));
            return false;
        }
        return true;
    }

    @Override
    public void v2pSetEndDate(long endTime) {
        if (this.endTime == endTime) {
            return;
        }
        this.endTime = endTime;
        String endDate = DateUtils.date2Str(endTime, BlsDateFormat.getFORMAT_yyyy_MMM_dd());
        iView.p2vShowEndDate(endDate);

        v2pQueryData();
    }

    @Override
    public void v2pQueryData() {
        // The base behaviour only sets an unset end (0) to the current time.
        if(endTime==0){
            endTime=DateUtils.getMills();
        }
    }

    @Override
    public void m2pQueryFailure(boolean isRefresh, String msg) {
        // Returns early when the presenter is not attached, so the view is not touched.
        if(!isAttach()){
            return;
        }
        iView.p2vHideLoading();
        // The branch follows the field this.isRefresh, and the argument is only passed on to the
        // view. During a pull refresh only a message is shown. Otherwise the failure state is
        // shown, plus the page error while isFirst is still true.
        if(this.isRefresh){
            iView.p2vShowMessage(msg);
        } else {
            //显示数据请求失败
            iView.p2vQueryFailure(isRefresh);
            //第一次,显示页面错误
            if(isFirst){
                iView.p2vShowPageError(isRefresh);
            }
        }
    }


    @Override
    public void m2pGetExplainFailure(boolean isRefresh) {
        //显示说明状态
        int status=isRefresh?3:2;
        // Status is 3 for a refresh failure and 2 otherwise.
        iView.p2vExplainSetStatus(status);
    }


    protected void calculateStartAndEndTime() {
        // Shows both dates at once; an unset end (0) becomes the current time first, as in
        // v2pQueryData.
        String startDate = DateUtils.date2Str(startTime, BlsDateFormat.getFORMAT_yyyy_MMM_dd());
        iView.p2vShowStartDate(startDate);

        if (this.endTime == 0) {
            endTime = DateUtils.getMills();
        }
        String endDate = DateUtils.date2Str(endTime, BlsDateFormat.getFORMAT_yyyy_MMM_dd());
        iView.p2vShowEndDate(endDate);
    }

    /**
     * Static so that the closure's run can call it with the presenter taken from its state.
     */
    static final void v2pOnClickEndTimeBody(AbstractBaseChartPresenter presenter, JoinPoint point) {
        presenter.iView.p2vOpenEndTimeDialog(presenter.endTime);
    }

    @Override
    @BLFastClickLimit
    public void v2pOnClickEndTime() {
        try {
            // Each call builds a join point and a closure holding this presenter and the point;
            // the aspect runs the closure only if it decides to proceed.
            JoinPoint point = Factory.makeJP(endTimeJoinPoint, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, point};
            ProceedingJoinPoint proceedingPoint = new AbstractBaseChartPresenter$OnClickEndTimeClosure(state).linkClosureAndJoinPoint(69648);
            // The first click reads @BLFastClickLimit from this method by reflection and caches it
            // in the static field.
            Annotation annotation = endTimeClickLimit;
            if (annotation == null) {
                annotation = AbstractBaseChartPresenter.class.getDeclaredMethod("v2pOnClickEndTime")
                        .getAnnotation(BLFastClickLimit.class);
                endTimeClickLimit = annotation;
            }
            // The aspect decides whether to run the closure. Anything thrown, including checked
            // exceptions, is rethrown unchanged.
            limit.aroundJoinPointMethod(proceedingPoint, (BLFastClickLimit) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void v2pOnClickStartTimeBody(AbstractBaseChartPresenter presenter, JoinPoint point) {
        presenter.iView.p2vOpenStartTimeDialog(presenter.startTime);
    }

    @Override
    @BLFastClickLimit
    public void v2pOnClickStartTime() {
        try {
            // Same routing as v2pOnClickEndTime, but it opens the start-time dialog instead.
            JoinPoint point = Factory.makeJP(startTimeJoinPoint, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, point};
            ProceedingJoinPoint proceedingPoint = new AbstractBaseChartPresenter$OnClickStartTimeClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = startTimeClickLimit;
            if (annotation == null) {
                annotation = AbstractBaseChartPresenter.class.getDeclaredMethod("v2pOnClickStartTime")
                        .getAnnotation(BLFastClickLimit.class);
                startTimeClickLimit = annotation;
            }
            limit.aroundJoinPointMethod(proceedingPoint, (BLFastClickLimit) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without a throws clause. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }


}
