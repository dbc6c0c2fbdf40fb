/*
 * Ties each category to a relative API path and to a Persian label for display. Every constant
 * adds itself, keyed by its path, to a map that is created lazily.
 */
package com.mibera.parisanasri.enums;

import java.util.HashMap;

public enum CategoryType {
    Free("api/category/freeMobile"),
    POST("api/category/productMobile"),
    DOWNLOAD("api/category/download"),
    CLUP("api/category/clupMember"),
    SEMINAR("api/category/seminarMobile"),
    SPESIVE("api/category/specialUser");


    /**
     * A relative path with no leading slash, for example "api/category/download" for DOWNLOAD.
     */
    private String path;


    CategoryType(String path) {
        this.path = path;
        getLookup().put(path, this);
    }

    private static HashMap<String, CategoryType> lookup;

    /**
     * Creates the map on first use, because the constructors call this before the static field
     * would otherwise exist.
     */
    private static HashMap<String, CategoryType> getLookup() {
        if (lookup == null) {
            synchronized (CategoryType.class) {
                if (lookup == null) {
                    lookup = new HashMap<String, CategoryType>();
                }
            }
        }
        return lookup;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        // Returns the display label rather than the constant name, so UI code can show a constant
        // directly. The default branch returns Free's label; it is needed only because the
        // compiler requires every path to return.
        switch (this) {
            case Free:
                return "آموزش های رایگان";
            case POST:
                return "محصولات پستی";
            case DOWNLOAD:
                return "دوره های دانلودی";
            case CLUP:
                return "کلوپ دانشجویان";
            case SEMINAR:
                return "سمینارهای آموزشی";
            case SPESIVE:
                return "اعضای ویژه";
            default:
                return "آموزش های رایگان";
        }
    }
}
