/*
 * Hosts the video main page, registered with the simple router under its key, and sets up the
 * common page header with the view lifecycle. Its search click goes through the AopFastClickLimit
 * aspect: clickSearch builds a join point, wraps it in ClickSearchClosure and hands both to the
 * aspect's around advice along with the method's BLFastClickLimit annotation. When the advice
 * proceeds, the closure calls doClickSearch, which opens the search page.
 */
package com.evretra.bls.video.videomain.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.CommonPageHeader;
import com.evretra.bls.video.R;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SimpleRouterClassRegister(key = "VIDEO_MAIN_FRAGMENT_KEY", type = 1)
public class VideoMainFragment extends VideoSubFragment {

    /**
     * Filled on the first click by a reflective lookup, then reused by every later click.
     */
    private static Annotation clickSearchAnnotation;
    /**
     * Static descriptor of clickSearch's execution, built once in the static initializer and
     * shared by every call.
     */
    private static JoinPoint.StaticPart clickSearchStaticPart = null;

    static {
        initJoinPoints();
    }

    //织入的clickSearch连接点
    private static void initJoinPoints() {
        Factory factory = new Factory("VideoMainFragment.java", VideoMainFragment.class);
        clickSearchStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "clickSearch", "com.evretra.bls.video.videomain.view.VideoMainFragment", "",
                        "", "", "void"), 38);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_fragment_main;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CommonPageHeader header = view.findViewById(R.id.toolbar);
        // Passing the view lifecycle owner ties the header to the fragment's view rather than to
        // the fragment, which can outlive its views.
        header.initAndAdapter(getViewLifecycleOwner());
    }

    //点击搜索
    @BLFastClickLimit
    private void clickSearch() {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickSearchStaticPart, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, joinPoint};
            // The closure holds this fragment and the join point so the advice's proceed can reach
            // doClickSearch.
            ProceedingJoinPoint proceedingJoinPoint = new ClickSearchClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickSearchAnnotation;
            if (annotation == null) {
                annotation = VideoMainFragment.class.getDeclaredMethod("clickSearch")
                        .getAnnotation(BLFastClickLimit.class);
                clickSearchAnnotation = annotation;
            }
            // Whether the search page opens is up to the advice; it opens only if the aspect
            // proceeds.
            limit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, leaves this method unchanged through
            // rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Static target the closure calls once the advice proceeds; it opens the search page.
     */
    static final void doClickSearch(VideoMainFragment fragment, JoinPoint joinPoint) {
        PageJumpUtil.startSearch(4);
    }

    /**
     * Throws the given throwable as is; the generic cast lets a checked exception escape without a
     * throws clause, and the RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
