/*
 * Treats a null collection as empty, so callers need no separate null check.
 */
package com.galvenia.common.utils;

import java.util.Collection;

public class BLCollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
