/*
 * Pairs REPLY with code 1 and UNREPLY with code 2, each added to a lazily created map from its
 * constructor.
 */
package com.mibera.parisanasri.enums;

import java.util.HashMap;

public enum ReplyType {
    REPLY(1),
    UNREPLY(2);

    private int code;

    ReplyType(int code) {
        this.code = code;
        getLookup().put(code, this);
    }

    private static HashMap<Integer, ReplyType> lookup;

    /**
     * Lazy creation is required because constructors run before static fields are initialised.
     */
    private static HashMap<Integer, ReplyType> getLookup() {
        if (lookup == null) {
            synchronized (ReplyType.class) {
                if (lookup == null) {
                    lookup = new HashMap<Integer, ReplyType>();
                }
            }
        }
        return lookup;
    }

}
