/*
 * Handles a tap on an analyst's follow control by running the follow toggle inside two AspectJ
 * around-advices. onClick hands AopFastClickLimit a closure that calls onClickChecked. That method
 * hands AopCheckLogin a second closure, plus the CheckLogin annotation read from onClick, and that
 * closure runs onClickBody. The body runs only if both aspects let their closures proceed.
 * ajc$tjp_0 is built once at class load and shared by every click, and ajc$anno$0 is filled on
 * first use.
 */
package com.evretra.bls.news.homenewslist.view;

import android.view.View;

import com.evretra.bls.uilib.aop.AopCheckLogin;
import com.evretra.bls.uilib.aop.CheckLogin;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.news.entity.SubscriptionNewsColumnModel;
import com.google.android.gms.common.util.CollectionUtils;
import com.galvenia.common.fastcheck.AopFastClickLimit;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeNewsListAdapter$AnalystHolderCommon$1 implements View.OnClickListener {

	HomeNewsListAdapter$AnalystHolderCommon$1(HomeNewsListAdapter.AnalystHolderCommon paramAnalystHolderCommon, MarketNewsBean.AuthorList paramAuthorList) {
		this.holder = paramAnalystHolderCommon;
		this.author = paramAuthorList;
	}

	@Override
	@CheckLogin
	public void onClick(View paramView) {
		try {
			// The join point records this listener as both this and target, with the tapped view
			// as its only argument.
			JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, paramView);
			AopFastClickLimit localAopFastClickLimit = AopFastClickLimit.aspectOf();
			// The slot order, listener then view then join point, is the order AjcClosure3.run
			// casts them back in.
			Object[] arrayOfObject = new Object[] { this, paramView, localJoinPoint };
			localAopFastClickLimit.aroundJoinPoint(new HomeNewsListAdapter$AnalystHolderCommon$1$AjcClosure3(arrayOfObject).linkClosureAndJoinPoint(69648));
		} catch (Throwable localThrowable) {
			throw rethrow(localThrowable);
		}
	}

	static final void onClickBody(HomeNewsListAdapter$AnalystHolderCommon$1 paramObject, View paramView, JoinPoint paramJoinPoint) {
		SubscriptionNewsColumnModel localSubscriptionNewsColumnModel = new SubscriptionNewsColumnModel();
		localSubscriptionNewsColumnModel.columnType = 2;
		localSubscriptionNewsColumnModel.newsColumnId = paramObject.author.getId();
		// Inverts the current subscription: an author that reports subscribed gets status 0, and
		// one that does not gets 1.
		localSubscriptionNewsColumnModel.status = (paramObject.author.isSubScribe() ^ true ? 1 : 0);
		// The presenter gets the request before the login test, so it is sent even when logged
		// out; the local updates below happen only when logged in.
		paramObject.holder.iPresenter.v2pChangeFollow(localSubscriptionNewsColumnModel);
		if (LoginUtil.isLogin()) {
			paramObject.author.setSubscriptionStatus(localSubscriptionNewsColumnModel.status);
			paramObject.holder.changeFollowStatus(paramObject.author.isSubScribe());
			HomeNewsListAdapter adapter = (HomeNewsListAdapter) paramObject.holder.getBindingAdapter();
			int i = 0;
			// Copies the new status to every row whose first author has the same id. For example,
			// if rows 2 and 5 both lead with this analyst, both are updated and redrawn. Only
			// index 0 of each author list is compared.
			while (i < adapter.getDatas().size()) {
				MarketNewsBean localMarketNewsBean = adapter.getDatas().get(i);
				if ((!CollectionUtils.isEmpty(localMarketNewsBean.getAuthorList())) && (localMarketNewsBean.getAuthorList().get(0).getId().equals(paramObject.author.getId()))) {
					localMarketNewsBean.getAuthorList().get(0).setSubscriptionStatus(paramObject.author.getSubscriptionStatus());
					adapter.notifyItemChanged(i);
				}
				i++;
			}
		}
	}

	static final void onClickChecked(HomeNewsListAdapter$AnalystHolderCommon$1 paramObject, View paramView, JoinPoint paramJoinPoint) {
		try {
			AopCheckLogin localAopCheckLogin = AopCheckLogin.aspectOf();
			ProceedingJoinPoint localProceedingJoinPoint = new HomeNewsListAdapter$AnalystHolderCommon$1$AjcClosure1(new Object[] { paramObject, paramView, paramJoinPoint }).linkClosureAndJoinPoint(69648);
			Annotation localAnnotation = ajc$anno$0;
			// Reflection runs only while the cache is empty; a NoSuchMethodException from the
			// lookup is rethrown unchanged by the catch below.
			if (localAnnotation == null) {
				localAnnotation = HomeNewsListAdapter$AnalystHolderCommon$1.class.getDeclaredMethod("onClick", new Class[] { View.class }).getAnnotation(CheckLogin.class);
				ajc$anno$0 = localAnnotation;
			}
			localAopCheckLogin.aroundJoinPoint(localProceedingJoinPoint, (CheckLogin)localAnnotation);
		} catch (Throwable localThrowable) {
			throw rethrow(localThrowable);
		}
	}

	// Rethrows any throwable unchecked, without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable) throws T {
		throw (T) paramThrowable;
	}

    static {
        preClinit();
    }

    private static void preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HomeNewsListAdapter.java", HomeNewsListAdapter$AnalystHolderCommon$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evretra.bls.news.homenewslist.view.HomeNewsListAdapter$AnalystHolderCommon$1", "android.view.View", "v", "", "void"), 577);
    }

	/**
	 * This field must keep no initializer, because static initializers run in text order and one
	 * here would overwrite the value preClinit has already set.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;

	private static Annotation ajc$anno$0;

	final HomeNewsListAdapter.AnalystHolderCommon holder;

	final MarketNewsBean.AuthorList author;

}
