/*
 * Source-only IntDef that limits annotated ints to the two levels 1 and 2, checked by lint at
 * build time.
 */
package com.evretra.bls.uilib.indicatoradapter.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({TextStyle.level_first,TextStyle.level_second})
public @interface TextStyle {
    int level_first  = 1;
    int level_second = 2;
}
