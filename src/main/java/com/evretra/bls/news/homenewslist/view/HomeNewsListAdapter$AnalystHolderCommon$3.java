/*
 * Toggles whether an analyst row is collected, tells the presenter, and swaps the icon. onClick
 * hands AopFastClickLimit a closure that calls onClickChecked. That method hands AopCheckLogin a
 * second closure, plus the CheckLogin annotation read from onClick, and that closure runs
 * onClickBody. The body therefore runs only if both aspects let their closures proceed. The static
 * join-point part and the cached annotation are shared by all instances.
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

class HomeNewsListAdapter$AnalystHolderCommon$3 implements View.OnClickListener {

	HomeNewsListAdapter$AnalystHolderCommon$3(HomeNewsListAdapter.AnalystHolderCommon paramAnalystHolderCommon, MarketNewsBean paramMarketNewsBean) {
		this.holder = paramAnalystHolderCommon;
		this.bean = paramMarketNewsBean;
	}

	@Override
	@CheckLogin
	public void onClick(View paramView) {
		try {
			JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, paramView);
			AopFastClickLimit localAopFastClickLimit = AopFastClickLimit.aspectOf();
			Object[] arrayOfObject = new Object[] { this, paramView, localJoinPoint };
			localAopFastClickLimit.aroundJoinPoint(new HomeNewsListAdapter$AnalystHolderCommon$3$AjcClosure3(arrayOfObject).linkClosureAndJoinPoint(69648));
		} catch (Throwable localThrowable) {
			throw rethrow(localThrowable);
		}
	}

	static final void onClickBody(HomeNewsListAdapter$AnalystHolderCommon$3 paramObject, View paramView, JoinPoint paramJoinPoint) {
		// The holder's flag is flipped first so the presenter receives the new state; a row that
		// was collected sends false.
		paramObject.holder.isCollect ^= true;
		paramObject.holder.iPresenter.v2pAddCollect(paramObject.holder.isCollect, paramObject.bean);
		MarketNewsBean localMarketNewsBean = paramObject.bean;
		int i;
		// Maps favourStatus 1 to 0 and every other value to 1, so 0 becomes 1 and 2 also becomes
		// 1. The status is flipped separately from isCollect, so the two agree afterwards only if
		// they agreed before.
		if (paramObject.bean.getFavourStatus() == 1) {
			i = 0;
		} else {
			i = 1;
		}
		localMarketNewsBean.setFavourStatus(i);
		// The icon follows isCollect, not favourStatus.
		paramObject.holder.ivHomeNewsCollection.setImageResource(paramObject.holder.isCollect ? R.drawable.news_ic_home_news_collection_sel : R.drawable.news_ic_home_news_collection_def);
	}

	static final void onClickChecked(HomeNewsListAdapter$AnalystHolderCommon$3 paramObject, View paramView, JoinPoint paramJoinPoint) {
		try {
			AopCheckLogin localAopCheckLogin = AopCheckLogin.aspectOf();
			ProceedingJoinPoint localProceedingJoinPoint = new HomeNewsListAdapter$AnalystHolderCommon$3$AjcClosure1(new Object[] { paramObject, paramView, paramJoinPoint }).linkClosureAndJoinPoint(69648);
			Annotation localAnnotation = ajc$anno$0;
			// The lookup happens on the first click only; if it throws, the catch rethrows the
			// exception unchanged.
			if (localAnnotation == null) {
				localAnnotation = HomeNewsListAdapter$AnalystHolderCommon$3.class.getDeclaredMethod("onClick", new Class[] { View.class }).getAnnotation(CheckLogin.class);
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
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HomeNewsListAdapter.java", HomeNewsListAdapter$AnalystHolderCommon$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evretra.bls.news.homenewslist.view.HomeNewsListAdapter$AnalystHolderCommon$3", "android.view.View", "v", "", "void"), 679);
    }

	/**
	 * This field must stay without an initializer, because one placed after the static block would
	 * reset it to null once preClinit had run.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;

	private static Annotation ajc$anno$0;

	final MarketNewsBean bean;

	final HomeNewsListAdapter.AnalystHolderCommon holder;

}
