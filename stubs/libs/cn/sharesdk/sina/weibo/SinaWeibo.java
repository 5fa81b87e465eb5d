/*
 * Stand-in for MobSDK ShareSDK (not served by any registry): only the members this app calls. No share platform is available: authorizing and sharing report an error to the listener.
 */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }
}
