/*
 * Handles a tap on an analyst news row: it opens the article, marks it read, and recolors the
 * text. onClick passes a closure to AopFastClickLimit.aroundJoinPointMethod together with the
 * BLFastClickLimit annotation read from onClick. That closure calls onClickChecked, which passes a
 * second closure to AopFastClickLimit.aroundJoinPoint, and only that closure reaches onClickBody.
 * The fast-click aspect is therefore applied twice, once with the annotation and once without.
 */
package com.evretra.bls.news.homenewslist.view;

import android.view.View;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeNewsListAdapter$AnalystHolderCommon$2 implements View.OnClickListener {

	HomeNewsListAdapter$AnalystHolderCommon$2(HomeNewsListAdapter.AnalystHolderCommon paramAnalystHolderCommon, MarketNewsBean paramMarketNewsBean) {
		this.holder = paramAnalystHolderCommon;
		this.bean = paramMarketNewsBean;
	}

	@Override
	@BLFastClickLimit
	public void onClick(View paramView) {
		try {
			// The listener is recorded as both this and target, and the tapped view as the single
			// argument.
			JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, paramView);
			AopFastClickLimit localAopFastClickLimit = AopFastClickLimit.aspectOf();
			Object[] arrayOfObject = new Object[] { this, paramView, localJoinPoint };
			ProceedingJoinPoint localProceedingJoinPoint = new HomeNewsListAdapter$AnalystHolderCommon$2$AjcClosure3(arrayOfObject).linkClosureAndJoinPoint(69648);
			Annotation localAnnotation = ajc$anno$0;
			if (localAnnotation == null) {
				// Looked up once and cached in ajc$anno$0, so later clicks skip reflection.
				localAnnotation = HomeNewsListAdapter$AnalystHolderCommon$2.class.getDeclaredMethod("onClick", new Class[] { View.class }).getAnnotation(BLFastClickLimit.class);
				ajc$anno$0 = localAnnotation;
			}
			localAopFastClickLimit.aroundJoinPointMethod(localProceedingJoinPoint, (BLFastClickLimit)localAnnotation);
		} catch (Throwable localThrowable) {
			throw rethrow(localThrowable);
		}
	}

	static final void onClickBody(HomeNewsListAdapter$AnalystHolderCommon$2 paramObject, View paramView, JoinPoint paramJoinPoint) {
		PageJumpUtil.startMarketAnalystNews(paramObject.bean);
		// The read flag is set before saveRead and the presenter call, so both receive the bean
		// already marked read.
		paramObject.bean.setRead(true);
		paramObject.holder.saveRead(paramObject.bean);
		paramObject.holder.iPresenter.v2pOnItemClick(paramObject.bean);
		// The text color follows the bean's read state: font_3 when read, font_1 otherwise.
		if (paramObject.bean.isRead()) {
			paramObject.holder.tvContent.setTextColor(BLResUtils.getColor(R.color.font_3));
		} else {
			paramObject.holder.tvContent.setTextColor(BLResUtils.getColor(R.color.font_1));
		}
	}

	static final void onClickChecked(HomeNewsListAdapter$AnalystHolderCommon$2 paramObject, View paramView, JoinPoint paramJoinPoint) {
		try {
			AopFastClickLimit localAopFastClickLimit = AopFastClickLimit.aspectOf();
			// This closure calls onClickBody, so the body runs only if this second pass of the
			// fast-click aspect proceeds.
			localAopFastClickLimit.aroundJoinPoint(new HomeNewsListAdapter$AnalystHolderCommon$2$AjcClosure1(new Object[] { paramObject, paramView, paramJoinPoint }).linkClosureAndJoinPoint(69648));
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
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HomeNewsListAdapter.java", HomeNewsListAdapter$AnalystHolderCommon$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evretra.bls.news.homenewslist.view.HomeNewsListAdapter$AnalystHolderCommon$2", "android.view.View", "v", "", "void"), 612);
    }

	/**
	 * This field has no initializer on purpose: static initializers run in text order, so one here
	 * would erase what preClinit stored.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;

	private static Annotation ajc$anno$0;

	final MarketNewsBean bean;

	final HomeNewsListAdapter.AnalystHolderCommon holder;

}
