// Stand-in for com.base.mclibrary (not served by the registry): collection emptiness check.
package com.base.mclibrary.utils.currency;

import java.util.Collection;

public class EmptyUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
