package com.weltavan.android.utility.utils;

import java.util.Collection;

public class ArrayUtils {

    /**
     * True for null and for an empty collection.
     */
    public static <T> boolean isEmpty(Collection<T> list) {
        return list == null || list.isEmpty();
    }

    public static <T> boolean isNotEmpty(Collection<T> list) {
        return !isEmpty(list);
    }

    /**
     * 0 for null.
     */
    public static <T> int size(Collection<T> list) {
        return list == null ? 0 : list.size();
    }
}
