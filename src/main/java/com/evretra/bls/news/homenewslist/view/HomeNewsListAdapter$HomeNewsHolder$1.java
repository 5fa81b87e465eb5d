/*
 * Click listener for a news row's collect button that flips the row's favourite state once the
 * click has passed two layers of around advice. A click runs onClick, which calls the fast-click
 * limit aspect with AjcClosure3. That closure runs onClick_aroundBody2, which calls the
 * login-check aspect with AjcClosure1 and the CheckLogin annotation taken from onClick. That
 * closure runs onClick_aroundBody0, which does the toggle. The toggle runs only if each aspect
 * proceeds its closure.
 */
package com.evretra.bls.news.homenewslist.view;

import android.view.View;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.aop.AopCheckLogin;
import com.evretra.bls.uilib.aop.CheckLogin;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;
import com.galvenia.common.fastcheck.AopFastClickLimit;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeNewsListAdapter$HomeNewsHolder$1 implements View.OnClickListener {

    final MarketNewsBean bean;
    final HomeNewsListAdapter.HomeNewsHolder holder;

    HomeNewsListAdapter$HomeNewsHolder$1(HomeNewsListAdapter.HomeNewsHolder holder, MarketNewsBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    /**
     * Caches the CheckLogin annotation of onClick. It is looked up by reflection on the first
     * click and reused afterwards.
     */
    private static /* synthetic */ Annotation ajc$anno$0;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("HomeNewsListAdapter.java", HomeNewsListAdapter$HomeNewsHolder$1.class);
        // Static description of onClick's execution, shared by every join point built for a click
        // on any instance.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evretra.bls.news.homenewslist.view.HomeNewsListAdapter$HomeNewsHolder$1", "android.view.View", "v", "", "void"), 470);
    }

    @Override
    @CheckLogin
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AopFastClickLimit aspectOf = AopFastClickLimit.aspectOf();
            aspectOf.aroundJoinPoint(new HomeNewsListAdapter$HomeNewsHolder$1$AjcClosure3(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final /* synthetic */ void onClick_aroundBody0(HomeNewsListAdapter$HomeNewsHolder$1 listener, View v, JoinPoint joinPoint) {
        // The holder flag is flipped first, so the presenter receives the new value. The bean
        // status and the icon are then updated to match.
        listener.holder.isCollect = !listener.holder.isCollect;
        listener.holder.iPresenter.v2pAddCollect(listener.holder.isCollect, listener.bean);
        // A status of 1 becomes 0 and any other value becomes 1, so a status of 0 or 2 both end up
        // as 1.
        listener.bean.setFavourStatus(listener.bean.getFavourStatus() == 1 ? 0 : 1);
        listener.holder.binding.ivHomeNewsCollection.setImageResource(listener.holder.isCollect ? R.drawable.news_ic_home_news_collection_sel : R.drawable.news_ic_home_news_collection_def);
    }

    static final /* synthetic */ void onClick_aroundBody2(HomeNewsListAdapter$HomeNewsHolder$1 listener, View v, JoinPoint joinPoint) {
        try {
            AopCheckLogin aspectOf = AopCheckLogin.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new HomeNewsListAdapter$HomeNewsHolder$1$AjcClosure1(new Object[]{listener, v, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The first call pays for the reflective lookup and later calls read the cached field.
            if (annotation == null) {
                annotation = HomeNewsListAdapter$HomeNewsHolder$1.class.getDeclaredMethod("onClick", new Class[]{View.class}).getAnnotation(CheckLogin.class);
                ajc$anno$0 = annotation;
            }
            aspectOf.aroundJoinPoint(linkClosureAndJoinPoint, (CheckLogin) annotation);
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked or not, is rethrown unchanged rather than
            // wrapped.
            throw rethrow$(throwable);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
