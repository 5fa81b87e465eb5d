/*
 * Toggles the collect state of the first home news row, reports it to the presenter, and swaps its
 * icon. A tap goes through onClick, which wraps onClickChecked in an AopFastClickLimit
 * around-advice. onClickChecked then wraps onClickBody in an AopCheckLogin around-advice that
 * receives the CheckLogin annotation read from onClick. The body runs only when both aspects
 * proceed, and the static join-point part and the cached annotation are shared by every instance.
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

class HomeNewsListAdapter$FirstHomeNewsHolder$1 implements View.OnClickListener {

	HomeNewsListAdapter$FirstHomeNewsHolder$1(HomeNewsListAdapter.FirstHomeNewsHolder paramFirstHomeNewsHolder, MarketNewsBean paramMarketNewsBean) {
		this.holder = paramFirstHomeNewsHolder;
		this.bean = paramMarketNewsBean;
	}

	@Override
	@CheckLogin
	public void onClick(View paramView) {
		try {
			// The listener is recorded as both this and target, with the tapped view as the only
			// argument.
			JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, paramView);
			AopFastClickLimit localAopFastClickLimit = AopFastClickLimit.aspectOf();
			Object[] arrayOfObject = new Object[] { this, paramView, localJoinPoint };
			localAopFastClickLimit.aroundJoinPoint(new HomeNewsListAdapter$FirstHomeNewsHolder$1$AjcClosure3(arrayOfObject).linkClosureAndJoinPoint(69648));
		} catch (Throwable localThrowable) {
			throw rethrow(localThrowable);
		}
	}

	static final void onClickBody(HomeNewsListAdapter$FirstHomeNewsHolder$1 paramObject, View paramView, JoinPoint paramJoinPoint) {
		// Flipped before the presenter call, so v2pAddCollect gets the new value; a row that was
		// not collected sends true.
		paramObject.holder.isCollect ^= true;
		paramObject.holder.iPresenter.v2pAddCollect(paramObject.holder.isCollect, paramObject.bean);
		MarketNewsBean localMarketNewsBean = paramObject.bean;
		int i;
		// Maps favourStatus 1 to 0 and any other value to 1. For example, 0 becomes 1 and 3 also
		// becomes 1. Because it is flipped separately from isCollect, the two stay in step only if
		// they matched before the tap.
		if (paramObject.bean.getFavourStatus() == 1) {
			i = 0;
		} else {
			i = 1;
		}
		localMarketNewsBean.setFavourStatus(i);
		// The icon depends only on isCollect: selected when true, default when false.
		paramObject.holder.ivHomeNewsCollection.setImageResource(paramObject.holder.isCollect ? R.drawable.news_ic_home_news_collection_sel : R.drawable.news_ic_home_news_collection_def);
	}

	static final void onClickChecked(HomeNewsListAdapter$FirstHomeNewsHolder$1 paramObject, View paramView, JoinPoint paramJoinPoint) {
		try {
			AopCheckLogin localAopCheckLogin = AopCheckLogin.aspectOf();
			ProceedingJoinPoint localProceedingJoinPoint = new HomeNewsListAdapter$FirstHomeNewsHolder$1$AjcClosure1(new Object[] { paramObject, paramView, paramJoinPoint }).linkClosureAndJoinPoint(69648);
			Annotation localAnnotation = ajc$anno$0;
			// Filled on the first click and reused afterwards; a lookup failure is rethrown
			// unchanged by the catch.
			if (localAnnotation == null) {
				localAnnotation = HomeNewsListAdapter$FirstHomeNewsHolder$1.class.getDeclaredMethod("onClick", new Class[] { View.class }).getAnnotation(CheckLogin.class);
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
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HomeNewsListAdapter.java", HomeNewsListAdapter$FirstHomeNewsHolder$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evretra.bls.news.homenewslist.view.HomeNewsListAdapter$FirstHomeNewsHolder$1", "android.view.View", "v", "", "void"), 350);
    }

	/**
	 * This field has no initializer on purpose: static initializers run in text order, so an
	 * initializer here would erase what preClinit stored.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;

	private static Annotation ajc$anno$0;

	final MarketNewsBean bean;

	final HomeNewsListAdapter.FirstHomeNewsHolder holder;

}
