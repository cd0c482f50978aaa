package com.renrazo.base.network.converter;

import com.bytedance.retrofit2.Converter;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.mime.TypedInput;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * JSON answers, for types that are not protobuf-nano messages (or are marked IgnoreProto): the
 * body is read with Gson into the declared type. Text and raw body types are left to
 * Retrofit's own converters.
 */
public class GsonConverterFactory extends Converter.Factory {

    private final Gson gson = new Gson();

    private static boolean isJson(Type type) {
        if (!(type instanceof Class)) {
            return type instanceof ParameterizedType;
        }
        Class<?> cls = (Class<?>) type;
        return !cls.isPrimitive() && !cls.isArray() && !cls.isInterface()
                && cls != Object.class && cls != String.class && cls != Void.class
                && !TypedInput.class.isAssignableFrom(cls);
    }

    @Override
    public Converter<TypedInput, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        if (!isJson(type)) {
            return null;
        }
        return new Converter<TypedInput, Object>() {
            @Override
            public Object convert(TypedInput value) throws IOException {
                try (Reader reader = new InputStreamReader(value.in(), StandardCharsets.UTF_8)) {
                    return gson.fromJson(reader, type);
                }
            }
        };
    }
}
