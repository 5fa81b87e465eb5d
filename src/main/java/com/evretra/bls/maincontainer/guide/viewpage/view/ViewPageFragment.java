/*
 * One page of the onboarding pager: it binds an image, a title, a content text and a start button.
 * When its view is created it asks ImpViewPagePresenter to fill them from the "action_tag"
 * argument. A tap on the start button goes through clickStart, which wraps the real work
 * (clickStartBody) in a ClickStartClosure and gives it to the AopFastClickLimit aspect along with
 * the method's BLFastClickLimit annotation. The aspect decides whether to run it. The real work
 * opens the news tag screen and finishes the host activity.
 */
package com.evretra.bls.maincontainer.guide.viewpage.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.maincontainer.guide.viewpage.interfaces.ViewPageMVP;
import com.evretra.bls.maincontainer.guide.viewpage.presenter.ImpViewPagePresenter;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import java.lang.annotation.Annotation;
import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ViewPageFragment extends BaseFragment implements ViewPageMVP.IView {
    /**
     * Lazily filled cache of clickStart's BLFastClickLimit annotation, so the reflection lookup
     * happens only on the first click.
     */
    private static Annotation clickStartAnnotation;
    private static JoinPoint.StaticPart clickStartStaticPart = null;

    static {
        // Runs once per class load, before any clickStart call needs the static part.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ViewPageFragment.java", ViewPageFragment.class);
        // Describes the execution of clickStart; every click builds its join point from this
        // shared static part.
        clickStartStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "clickStart",
                        "com.evretra.bls.maincontainer.guide.viewpage.view.ViewPageFragment", "", "", "", "void"), 52);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.maincontainer_fragment_guide_page;
    }

    /**
     * Built during field initialization with this fragment as its view, before bindView runs. The
     * presenter must not touch views until initPage.
     */
    private final ViewPageMVP.IPresenter iPresenter = new ImpViewPagePresenter(this);

    ImageView ivTop;
    TextView tvTitle;
    TextView tvContent;
    TextView tvStart;
    @Override
    protected void bindView(Object obj, View rootView) {
        ivTop = rootView.findViewById(R.id.iv_top);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvContent = rootView.findViewById(R.id.tv_content);
        tvStart = rootView.findViewById(R.id.tv_start);
        // All start-button taps go through clickStart, so the fast-click throttling applies to
        // them.
        tvStart.setOnClickListener(v -> clickStart());
    }

    static final void clickStartBody(ViewPageFragment fragment, JoinPoint joinPoint) {
        // The actual start action, reached only if the aspect lets the call proceed.
        PageJumpUtil.openNewsTagActivity(true);
        // Throws if the fragment is no longer attached to an activity when the action runs.
        Objects.requireNonNull(fragment.getActivity()).finish();
    }

    // Woven around-advice: the click is routed through AopFastClickLimit to throttle repeated taps.
    @BLFastClickLimit(spaceTime = 1000)
    void clickStart(){
        // Any throwable from building the join point, from reflection or from the advice is
        // rethrown unchecked by the catch below.
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStartStaticPart, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            // The order matters: ClickStartClosure.run reads the fragment from slot 0 and the join
            // point from slot 1.
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ClickStartClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickStartAnnotation;
            // On a first call the annotation is read reflectively from clickStart and stored. It
            // carries the spaceTime of 1000 the aspect uses.
            if (annotation == null) {
                annotation = ViewPageFragment.class.getDeclaredMethod("clickStart")
                        .getAnnotation(BLFastClickLimit.class);
                clickStartAnnotation = annotation;
            }
            // The aspect receives the throttle setting from the annotation and runs clickStartBody
            // through the closure only when it lets the call proceed.
            limit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page index comes from the arguments GuideActivity.createFragment set. The presenter
        // then calls p2vShowData, which needs the views from bindView.
        iPresenter.initPage(getArguments());
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    public void p2vShowData(int imger, String title, String content, int btnVisible) {
        ivTop.setImageResource(imger);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvStart.setVisibility(btnVisible);
    }

    // Rethrows any throwable unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so checked exceptions escape without being declared. The
        // RuntimeException return type lets callers write "throw rethrow(...)" so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
