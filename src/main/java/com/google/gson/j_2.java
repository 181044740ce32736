package com.google.gson;

import m4.b_2;

/**
 * Gson as the app creates it, under a short name: model fields take their JSON names from
 * m4.b_2. Every parse and write of the app's models goes through {@link #gson}.
 */
public final class j_2 {

    public final Gson gson = new GsonBuilder().setFieldNamingStrategy(field -> {
        b_2 name = field.getAnnotation(b_2.class);
        return name != null ? name.value() : field.getName();
    }).create();

    /** fromJson. */
    public Object b(Class type, String json) {
        return gson.fromJson(json, type);
    }

    /** toJson. */
    public String h(Object src) {
        return gson.toJson(src);
    }

    /** fromJson into a generic type. */
    public Object c(String json, java.lang.reflect.Type type) {
        return gson.fromJson(json, type);
    }
}
