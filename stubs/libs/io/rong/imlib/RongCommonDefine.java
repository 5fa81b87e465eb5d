/*
 * Stand-in for RongCloud IM (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 */
package io.rong.imlib;

public class RongCommonDefine {
    public enum GetMessageDirection {
        FRONT,
        BEHIND
    }
}
