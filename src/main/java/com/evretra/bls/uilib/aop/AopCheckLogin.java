package com.evretra.bls.uilib.aop;

import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * The AspectJ form of the login check (AndroidAopLoginInterceptCut is the AndroidAOP one): a
 * method annotated with CheckLogin runs only for a signed-in user; otherwise the login page opens
 * with the annotation's actionTag and the call gives null.
 */
public class AopCheckLogin {

    private static final AopCheckLogin INSTANCE = new AopCheckLogin();

    public static AopCheckLogin aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, CheckLogin checkLogin) throws Throwable {
        if (LoginUtil.isLogin()) {
            return joinPoint.proceed();
        }
        PageJumpUtil.startLogin(checkLogin != null ? checkLogin.actionTag() : 0);
        return null;
    }
}
