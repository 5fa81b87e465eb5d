/*
 * Adapts the onClickChangeHead join point to a direct call: invoke casts the target to
 * PersonalDetailActivity, ignores args, runs the renamed body and returns null.
 */
package com.evretra.bls.mine.personaldetail.main.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

/**
 * 由 AOP 生成的管理类，请勿修改
 */
public class PersonalDetailActivity$Invoke5a64128f745b5a8b85c42135624185e9 implements InvokeMethod {

    @Override
    public Object invoke(Object joinPointObj, Object[] args) {
        PersonalDetailActivity joinPoint = (PersonalDetailActivity) joinPointObj;
        joinPoint.onClickChangeHead$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOP();
        return null;
    }

}
