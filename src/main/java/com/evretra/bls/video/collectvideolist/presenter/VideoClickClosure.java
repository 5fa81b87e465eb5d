/*
 * Carries the arguments of one v2pOnVideoClick call. When run, it calls onVideoClickBody with the
 * presenter, bean and join point stored at state indexes 0, 1 and 2, and ignores the args passed
 * to run.
 */
package com.evretra.bls.video.collectvideolist.presenter;

import com.evretra.bls.video.videomain.entity.VideoBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoClickClosure extends AroundClosure {
	public VideoClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[])super.state;
		ImpCollectVideoListPresenter.onVideoClickBody((ImpCollectVideoListPresenter) state[0],(VideoBean)state[1],(JoinPoint)state[2]);
		return null;
	}
}
