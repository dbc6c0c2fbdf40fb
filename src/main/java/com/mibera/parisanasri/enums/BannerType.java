/*
 * Maps each banner kind to an integer code and back through a lookup map that each constant fills
 * when it is constructed.
 */
package com.mibera.parisanasri.enums;

import java.util.HashMap;

public enum BannerType {
    Course(1),
    Banner(2),
    Rectangle(3);

    private int code;

    BannerType(int code) {
        this.code = code;
        getLookup().put(code, this);
    }

    private static HashMap<Integer, BannerType> lookup;

    /**
     * Enum constructors run before static fields are set, so the map is created lazily on first
     * use here instead of by a field initializer.
     */
    private static HashMap<Integer, BannerType> getLookup() {
        if (lookup == null) {
            synchronized (BannerType.class) {
                if (lookup == null) {
                    lookup = new HashMap<Integer, BannerType>();
                }
            }
        }
        return lookup;
    }

    public static BannerType fromCode(Integer code) {
        // A null code is treated as 1, giving Course; a code with no constant, such as 4, gives
        // null.
        return getLookup().get(code == null ? 1 : code);
    }

    public int getCode() {
        return code;
    }
}
