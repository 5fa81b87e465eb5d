/*
 * Defines the clickable privacy-policy link that AgreementViewUtil.init appends after the
 * agreement link. A tap becomes a join point that is passed to the AopFastClickLimit aspect. When
 * the aspect proceeds, onClick_aroundBody0 opens H5Api.getPrivacyPolicy() through
 * AgreementViewUtil.startPage, using the object given to the constructor. The link is drawn in
 * font_5 without an underline.
 */
package com.evretra.bls.mine.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.module.common.api.H5Api;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AgreementViewUtil$2 extends ClickableSpan {

    /**
     * This is filled by ajc$preClinit during class loading, before any onClick can run.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * This is the host activity or fragment, passed untouched to startPage, which checks its type
     * itself.
     */
    final Object val$activity;

    @Override
    public void onClick(View widget) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, widget);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] args = {this, widget, joinPoint};
            // The aspect receives a closure over this span, the widget and the join point. The
            // privacy page opens only if the aspect proceeds.
            limit.aroundJoinPoint(new AgreementViewUtil$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect is rethrown as is, with no wrapping.
            throw rethrow$(throwable);
        }
    }

    AgreementViewUtil$2(Object obj) {
        this.val$activity = obj;
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AgreementViewUtil.java", AgreementViewUtil$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evretra.bls.mine.utils.AgreementViewUtil$2", "android.view.View", "widget", "", "void"), 57);
    }

    static final void onClick_aroundBody0(AgreementViewUtil$2 agreementViewUtil$2, View view, JoinPoint joinPoint) {
        //隐私
        AgreementViewUtil.startPage(agreementViewUtil$2.val$activity, H5Api.getPrivacyPolicy());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(BLResUtils.getColor(R.color.font_5));       //设置文字颜色
        ds.setUnderlineText(false);      //去掉下划线
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
