/*
 * Source-retained IntDef that lets lint restrict an annotated int to the five codes declared here,
 * numbered 1 to 5 in order; the annotation itself does not appear in compiled classes.
 */
package com.evretra.bls.uilib.indicatoradapter.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({ShareType.shareType_question, ShareType.shareType_answer, ShareType.shareType_discuss, ShareType.shareType_circle, ShareType.shareType_user})
public @interface ShareType {
    //问题，答案，讨论，话题圈，用户
    int shareType_question = 1;
    int shareType_answer = 2;
    int shareType_discuss = 3;
    int shareType_circle = 4;
    int shareType_user = 5;
}
