// Stand-in for the maker's Retrofit fork: the converters every Retrofit has after the added ones:
// String, byte[] and the raw body types.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

final class BuiltInConverters extends Converter.Factory {

    static byte[] bytesOf(TypedInput input) throws IOException {
        if (input instanceof com.bytedance.retrofit2.mime.e) {
            return ((com.bytedance.retrofit2.mime.e) input).b;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = input.in()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }

    @Override
    public Converter<TypedInput, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == String.class) {
            return value -> new String(bytesOf(value), StandardCharsets.UTF_8);
        }
        if (type == byte[].class) {
            return BuiltInConverters::bytesOf;
        }
        if (type == Void.class) {
            return value -> null;
        }
        if (type instanceof Class && ((Class<?>) type).isAssignableFrom(com.bytedance.retrofit2.mime.e.class)) {
            // TypedInput, its renamed f, the byte body e itself, and Object.
            return value -> new com.bytedance.retrofit2.mime.e(value.mimeType(), bytesOf(value));
        }
        return null;
    }

    @Override
    public Converter<?, TypedOutput> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type == String.class) {
            return (Converter<String, TypedOutput>) com.bytedance.retrofit2.mime.h::new;
        }
        if (type == byte[].class) {
            return (Converter<byte[], TypedOutput>) value -> new com.bytedance.retrofit2.mime.e("application/octet-stream", value);
        }
        return null;
    }
}
