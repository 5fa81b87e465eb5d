/*
 * Handles the three entries of the general settings screen by sending the view to the platform,
 * market or news tag page. No public click method calls the view directly. Each one builds an
 * AspectJ join point, wraps its static body method in a closure class, and passes both to the
 * AopFastClickLimit aspect with the method's BLFastClickLimit annotation. The navigation therefore
 * happens only if the aspect proceeds through the closure. The static parts are built once at
 * class load, and the annotations are looked up by reflection on first use and then cached.
 */
package com.evretra.bls.mine.generalset.presenter;

import com.evretra.bls.mine.generalset.interfaces.GeneralSetMVP;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ImpGeneralSetPresenter extends ImpBasePresenter implements GeneralSetMVP.IPresenter {

    /**
     * Caches of each click method's BLFastClickLimit annotation, filled on first click and shared
     * by all instances.
     */
    private static Annotation marketClickAnnotation;
    private static Annotation platClickAnnotation;
    private static Annotation newsTagClickAnnotation;
    /**
     * Static join point descriptions, one per click method, set once by initJoinPoints.
     */
    private static JoinPoint.StaticPart marketClickPart = null;
    private static JoinPoint.StaticPart platClickPart = null;
    private static JoinPoint.StaticPart newsTagClickPart = null;

    static {
        // Must run before any click method, because Factory.makeJP reads these static parts.
        initJoinPoints();
    }


    private final GeneralSetMVP.IView iView;

    private static void initJoinPoints() {
        // The signature strings below must match the real method names and declaring class,
        // because they describe the join point the aspect receives.
        Factory factory = new Factory("ImpGeneralSetPresenter.java", ImpGeneralSetPresenter.class);
        marketClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "v2pOnClickMarket",
                "com.evretra.bls.mine.generalset.presenter.ImpGeneralSetPresenter", "", "", "", "void"), 18);
        platClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "v2pOnClickPlat",
                "com.evretra.bls.mine.generalset.presenter.ImpGeneralSetPresenter", "", "", "", "void"), 24);
        newsTagClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "v2pOnClickNewsTag",
                "com.evretra.bls.mine.generalset.presenter.ImpGeneralSetPresenter", "", "", "", "void"), 30);
    }

    public ImpGeneralSetPresenter(GeneralSetMVP.IView iView) {
        super(iView );
        this.iView =iView;
    }


    /**
     * The real market click body, reached only through ImpGeneralSetPresenterMarketClosure.run;
     * the join point argument is not used here.
     */
    static final void marketClickBody(ImpGeneralSetPresenter presenter, JoinPoint point) {
        presenter.iView.p2vToMarketSet();
    }

    // The click is routed through the fast-click limiting aspect
    @Override
    @BLFastClickLimit
    public void v2pOnClickMarket() {
        try {
            // Records this presenter as both the current and the target object of the join point.
            JoinPoint point = Factory.makeJP(marketClickPart, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            // The order matters: the closure reads index 0 as the presenter and index 1 as the
            // join point.
            Object[] args = {this, point};
            ProceedingJoinPoint proceedingPoint = new ImpGeneralSetPresenterMarketClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = marketClickAnnotation;
            // Looked up on the first click only. getDeclaredMethod throws NoSuchMethodException if
            // the method is renamed, and the catch below passes that on.
            if (annotation == null) {
                annotation = ImpGeneralSetPresenter.class.getDeclaredMethod("v2pOnClickMarket")
                        .getAnnotation(BLFastClickLimit.class);
                marketClickAnnotation = annotation;
            }
            // The aspect receives the proceeding point and the annotation; marketClickBody runs
            // only through this closure.
            limit.aroundJoinPointMethod(proceedingPoint, (BLFastClickLimit) annotation);
        } catch (Throwable thrown) {
            // Passes on errors from the lookup, the aspect or the body unchanged, checked ones
            // included, without wrapping them.
            throw rethrow(thrown);
        }
    }

    /**
     * Platform click body, reached only through ImpGeneralSetPresenterPlatClosure.run.
     */
    static final void platClickBody(ImpGeneralSetPresenter presenter, JoinPoint point) {
        presenter.iView.p2vToPlatSet();
    }

    @Override
    @BLFastClickLimit
    public void v2pOnClickPlat() {
        try {
            JoinPoint point = Factory.makeJP(platClickPart, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] args = {this, point};
            ProceedingJoinPoint proceedingPoint = new ImpGeneralSetPresenterPlatClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = platClickAnnotation;
            if (annotation == null) {
                annotation = ImpGeneralSetPresenter.class.getDeclaredMethod("v2pOnClickPlat")
                        .getAnnotation(BLFastClickLimit.class);
                platClickAnnotation = annotation;
            }
            limit.aroundJoinPointMethod(proceedingPoint, (BLFastClickLimit) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * News tag click body, reached only through ImpGeneralSetPresenterNewsTagClosure.run.
     */
    static final void newsTagClickBody(ImpGeneralSetPresenter presenter, JoinPoint point) {
        presenter.iView.p2vToNewsTag();
    }

    @Override
    @BLFastClickLimit
    public void v2pOnClickNewsTag() {
        try {
            JoinPoint point = Factory.makeJP(newsTagClickPart, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] args = {this, point};
            ProceedingJoinPoint proceedingPoint = new ImpGeneralSetPresenterNewsTagClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = newsTagClickAnnotation;
            if (annotation == null) {
                annotation = ImpGeneralSetPresenter.class.getDeclaredMethod("v2pOnClickNewsTag")
                        .getAnnotation(BLFastClickLimit.class);
                newsTagClickAnnotation = annotation;
            }
            limit.aroundJoinPointMethod(proceedingPoint, (BLFastClickLimit) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves as it is. The RuntimeException return
        // type lets callers write throw rethrow(...) so that the branch visibly ends.
        throw (T) thrown;
    }

}
