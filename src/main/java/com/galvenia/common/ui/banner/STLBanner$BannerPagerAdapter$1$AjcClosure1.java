/*
 * AspectJ around closure for a banner page click: run unpacks the listener, the view and the join
 * point, in the order onClick packs them, and runs the click body.
 */
package com.galvenia.common.ui.banner;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class STLBanner$BannerPagerAdapter$1$AjcClosure1 extends AroundClosure {

	public STLBanner$BannerPagerAdapter$1$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		STLBanner$BannerPagerAdapter$1.onClick_aroundBody0((STLBanner$BannerPagerAdapter$1)state[0],(View) state[1],(JoinPoint) state[2]);
		return null;
	}
}
