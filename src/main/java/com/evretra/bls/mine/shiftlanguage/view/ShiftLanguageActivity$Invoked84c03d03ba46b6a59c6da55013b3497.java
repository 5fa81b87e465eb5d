/*
 * Dispatches a join point call by casting the target to ShiftLanguageActivity and running its
 * saveLanguage$$3e387345b8608089b067b99b4ef72064$$AndroidAOP method, ignoring the arguments and
 * returning null.
 */
package com.evretra.bls.mine.shiftlanguage.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ShiftLanguageActivity$Invoked84c03d03ba46b6a59c6da55013b3497 implements InvokeMethod{
    @Override
    public Object invoke(Object obj, Object[] args) {
            ((ShiftLanguageActivity) obj).saveLanguage$$3e387345b8608089b067b99b4ef72064$$AndroidAOP();
            return null;
    }
}
