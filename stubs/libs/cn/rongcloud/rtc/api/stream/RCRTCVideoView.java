/*
 * Stand-in for RongCloud RTC (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 * A plain SurfaceView; no video is drawn.
 */
package cn.rongcloud.rtc.api.stream;

import android.content.Context;
import android.view.SurfaceView;

public class RCRTCVideoView extends SurfaceView {
    public RCRTCVideoView(Context context) {
        super(context);
    }
}
