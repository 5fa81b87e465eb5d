/*
 * Handles a click on one banner page by passing the real click body, wrapped in an AjcClosure1, to
 * the AopFastClickLimit aspect. The static join point for onClick is built once when the class is
 * initialized. Each click creates a runtime join point, and the body reports the page's real index
 * to the banner's item callback.
 */
package com.galvenia.common.ui.banner;

import android.view.View;

import com.galvenia.common.fastcheck.AopFastClickLimit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class STLBanner$BannerPagerAdapter$1 implements View.OnClickListener {
    final STLBanner.BannerPagerAdapter adapter;
    final int position;

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory= new Factory("STLBanner.java", STLBanner$BannerPagerAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvenia.common.ui.banner.STLBanner$BannerPagerAdapter$1", "android.view.View", "view", "", "void"), 274);
    }

    /**
     * The stored pager position counts the padding pages, so it goes through toRealPosition first;
     * nothing happens when no callback is set.
     */
    static final void onClick_aroundBody0(STLBanner$BannerPagerAdapter$1 listener, View view, JoinPoint joinPoint) {
        if (listener.adapter.banner.mOnBannerItemCallback != null) {
            listener.adapter.banner.mOnBannerItemCallback.onBannerClick(listener.adapter.banner.toRealPosition(listener.position));
        }
    }

    STLBanner$BannerPagerAdapter$1(STLBanner.BannerPagerAdapter bannerPagerAdapter, int position) {
        this.adapter = bannerPagerAdapter;
        this.position = position;

    }

    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
            AopFastClickLimit aspectOf = AopFastClickLimit.aspectOf();
            Object[] args = {this, view, makeJP};
            // the fast-click aspect decides whether the click body runs
            aspectOf.aroundJoinPoint(new STLBanner$BannerPagerAdapter$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
