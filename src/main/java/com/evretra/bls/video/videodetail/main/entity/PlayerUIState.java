/*
 * Int codes 0 to 5 for player UI states; source retention means only the plain ints exist at
 * runtime.
 */
package com.evretra.bls.video.videodetail.main.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PlayerUIState {
    int UI_STATUS_PLAYER = 0;
    int UI_STATUS_ERROR = 1;
    int UI_STATUS_COMPLETE = 2;
    int UI_STATUS_NET_FLOW = 3;
    int UI_STATUS_TRIAL_FINISH = 4;
    int UI_STATUS_LOADING = 5;
}
