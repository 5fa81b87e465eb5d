/*
 * Holds the fragment and join point in its state array; when the around advice proceeds, it passes
 * them to p2vToCollectListBody and returns null.
 */
package com.evretra.bls.mine.minemain.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MineMainFragment$AjcClosure13 extends AroundClosure { public MineMainFragment$AjcClosure13(Object[] args) { super(args); } @Override public Object run(Object[] args) { Object[] state = this.state; MineMainFragment.p2vToCollectListBody((MineMainFragment) state[0], (JoinPoint) state[1]); return null; } }
