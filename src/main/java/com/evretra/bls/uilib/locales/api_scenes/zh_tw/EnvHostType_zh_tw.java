/*
 * Groups four empty nested subclasses of EnvHostBase under a zh_tw locale package, one per
 * environment tier: debug, test, pre-release and release. None adds members, so each behaves
 * exactly as EnvHostBase does.
 */
package com.evretra.bls.uilib.locales.api_scenes.zh_tw;

import com.evretra.bls.uilib.locales.api_scenes.default_set.EnvHostBase;

public class EnvHostType_zh_tw {


    /**===================== 调试机 ===================== */
    public static class Debug extends EnvHostBase {
    }

    /**===================== 测试机  ===================== */
    public static class Test extends EnvHostBase {
    }

    /**===================== 预发布  ===================== */
    public static class PreRelease extends EnvHostBase {
    }

    /**===================== 正式机  ===================== */
    public static class Release extends EnvHostBase {
    }


}
