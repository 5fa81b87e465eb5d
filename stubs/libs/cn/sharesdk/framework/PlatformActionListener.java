/*
 * Stand-in for MobSDK ShareSDK (not served by any registry): only the members this app calls. No share platform is available: authorizing and sharing report an error to the listener.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
