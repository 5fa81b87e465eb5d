/*
 * Stand-in for RongCloud call (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 */
package io.rong.calllib;

public class CallUserProfile {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
