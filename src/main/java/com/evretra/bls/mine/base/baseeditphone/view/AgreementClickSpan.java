/*
 * A clickable span over the user-agreement words. onClick does not act directly: it hands the
 * AopFastClickLimit around advice a closure, and that closure's body calls the presenter's
 * agreement handler through the owning activity.
 */
package com.evretra.bls.mine.base.baseeditphone.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evretra.bls.mine.R;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AgreementClickSpan extends ClickableSpan {
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    /**
     * The real click body, reached only through AgreementClickSpan$AjcClosure1. It reads the
     * activity's package-private iPresenter, so it needs onCreate to have assigned it.
     */
    static final void onClickAroundBody(AgreementClickSpan span, View view, JoinPoint point) {
        span.activity.iPresenter.v2pChickAgreement();
    }

    // 点击经 AopFastClickLimit 切面处理，过滤快速重复点击
    @Override
    public void onClick(View view) {
        try {
            // The join point is built from the static part, which the static initializer creates
            // once per class.
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, view, point};
            limit.aroundJoinPoint(new AgreementClickSpan$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes the throwable on unwrapped. T is inferred as an unchecked type here and the
            // cast is erased, so checked exceptions leave onClick without a throws clause.
            throw rethrow(throwable);
        }
    }

    final BaseEditPhoneActivity activity;

    AgreementClickSpan(BaseEditPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(BLResUtils.getColor(R.color.font_5));
        ds.setUnderlineText(false);
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BaseEditPhoneActivity.java", AgreementClickSpan.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evretra.bls.mine.base.baseeditphone.view.AgreementClickSpan", "android.view.View", "widget", "", "void"), 174);
    }

    // 不经检查地重新抛出任意异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
