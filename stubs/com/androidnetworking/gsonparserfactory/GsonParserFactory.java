/*
 * Replacement for Fast Android Networking's Gson parser factory.
 */
package com.androidnetworking.gsonparserfactory;

import com.androidnetworking.interfaces.ParserFactory;
import com.google.gson.Gson;

public class GsonParserFactory implements ParserFactory {

    private final Gson gson;

    public GsonParserFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public String toJson(Object object) {
        return gson.toJson(object);
    }

    @Override
    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
