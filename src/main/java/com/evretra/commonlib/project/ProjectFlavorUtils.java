package com.evretra.commonlib.project;

import com.evretra.commonlib.helper.ProductFlavorsManager;

public class ProjectFlavorUtils {

    /**
     * Whether the build is the FBCJ flavour (see ProductFlavorsManager).
     */
    public static boolean isFBCJ() {
        return ProductFlavorsManager.isFBCJ();
    }
}
