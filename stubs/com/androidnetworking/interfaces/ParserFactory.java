/*
 * Replacement for Fast Android Networking's parser factory: turns request objects into JSON and
 * JSON replies into objects.
 */
package com.androidnetworking.interfaces;

public interface ParserFactory {
    String toJson(Object object);

    <T> T fromJson(String json, Class<T> type);
}
