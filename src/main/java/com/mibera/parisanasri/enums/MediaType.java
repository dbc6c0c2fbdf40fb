/*
 * Maps image, video and audio to codes 1 to 3 through a map filled as each constant is
 * constructed.
 */
package com.mibera.parisanasri.enums;

import java.util.HashMap;

public enum MediaType {
    Image(1),
    Video(2),
    Audio(3);

    private int code;

    MediaType(int code) {
        this.code = code;
        getLookup().put(code, this);
    }

    private static HashMap<Integer, MediaType> lookup;

    private static HashMap<Integer, MediaType> getLookup() {
        if (lookup == null) {
            synchronized (MediaType.class) {
                if (lookup == null) {
                    lookup = new HashMap<Integer, MediaType>();
                }
            }
        }
        return lookup;
    }

    public static MediaType fromCode(Integer code) {
        // Null becomes 0, and since no constant has code 0, both null and unknown codes such as 5
        // return null.
        return getLookup().get(code == null ? 0 : code);
    }

    public int getCode() {
        return code;
    }
}
