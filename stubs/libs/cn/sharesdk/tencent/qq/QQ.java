/*
 * Stand-in for MobSDK ShareSDK (not served by any registry): only the members this app calls. No share platform is available: authorizing and sharing report an error to the listener.
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }
}
