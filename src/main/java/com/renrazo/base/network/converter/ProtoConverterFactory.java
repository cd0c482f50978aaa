/*
 * Retrofit asks each factory in turn, and both converters here return null for any type isProto
 * rejects, which passes that type on to the next factory. isProto accepts only a plain Class that
 * extends MessageNano and lacks IgnoreProto, so parameterized types always pass through.
 */
package com.renrazo.base.network.converter;

import com.bytedance.retrofit2.Converter;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.bytedance.retrofit2.mime.e;
import com.google.protobuf.nano.MessageNano;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Protobuf-nano bodies: a request message is sent as its wire bytes, and a response is read into
 * a new instance of the message type the API method declares. Types marked IgnoreProto are left to
 * the next converter.
 */
public class ProtoConverterFactory extends Converter.Factory {

    /**
     * The Content-Type of every request body this factory writes.
     */
    private static final String MIME_TYPE = "application/x-protobuf";

    private static boolean isProto(Type type) {
        return type instanceof Class
                && MessageNano.class.isAssignableFrom((Class<?>) type)
                && !((Class<?>) type).isAnnotationPresent(IgnoreProto.class);
    }

    @Override
    public Converter<TypedInput, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (!isProto(type)) {
            return null;
        }
        // The cast holds because isProto accepts only a Class.
        final Class<?> messageClass = (Class<?>) type;
        return new Converter<TypedInput, MessageNano>() {
            @Override
            public MessageNano convert(TypedInput value) throws IOException {
                try {
                    // The message type needs a no-argument constructor; each response is merged
                    // into a new instance, so no fields are left over from an earlier one.
                    MessageNano message = (MessageNano) messageClass.getDeclaredConstructor().newInstance();
                    return MessageNano.mergeFrom(message, readAll(value));
                } catch (ReflectiveOperationException e) {
                    // A missing or failing constructor becomes an IOException, so Retrofit reports
                    // it like any other body error.
                    throw new IOException("Cannot create " + messageClass.getName(), e);
                }
            }
        };
    }

    @Override
    public Converter<?, TypedOutput> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (!isProto(type)) {
            return null;
        }
        return new Converter<MessageNano, TypedOutput>() {
            @Override
            public TypedOutput convert(MessageNano value) {
                // The whole message is serialised and wrapped with MIME_TYPE as the request body.
                return new e(MIME_TYPE, MessageNano.toByteArray(value));
            }
        };
    }

    private static byte[] readAll(TypedInput input) throws IOException {
        // For an e input its field b is returned directly, and the stream is never opened.
        if (input instanceof e) {
            return ((e) input).b;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = input.in()) {
            // Other inputs are copied 8192 bytes at a time until read returns -1;
            // try-with-resources closes the stream even when reading fails.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }
}
