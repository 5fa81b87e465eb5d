/*
 * Int constants naming toast styles; the source-only IntDef lets lint reject other ints where
 * ToastStyle is annotated.
 */
package com.evretra.bls.uilib.utils.toast;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ToastStyle.defalut, ToastStyle.whiteAndBlack})
@Retention(RetentionPolicy.SOURCE)
public @interface ToastStyle {
    int defalut = 0;
    int whiteAndBlack = 1;

}
