// Stand-in for the maker's Retrofit fork: one API method read off its annotations. It builds the
// request (com.bytedance.retrofit2.b.c) from the arguments and converts the response body to the
// type the method declares. Its field callAdapter is read by name (NetCacheManager).
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HTTP;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.Multipart;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.PartMap;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.HttpUrl;

final class ServiceMethod<T> {
    final Retrofit retrofit;
    final Method method;
    final CallAdapter<?> callAdapter;
    final Type responseType;
    private final Converter<TypedInput, T> responseConverter;
    private final String httpMethod;
    private final String relativeUrl;
    private final boolean isFormEncoded;
    private final boolean isMultipart;
    private final Annotation[][] parameterAnnotations;
    private final Type[] parameterTypes;

    @SuppressWarnings("unchecked")
    ServiceMethod(Retrofit retrofit, Method method) {
        this.retrofit = retrofit;
        this.method = method;
        String verb = null;
        String path = "";
        boolean formEncoded = false;
        boolean multipart = false;
        // If a method has more than one HTTP verb annotation, the last one read wins here, whereas
        // Retrofit rejects the method with "Only one HTTP method is allowed."
        for (Annotation annotation : method.getAnnotations()) {
            if (annotation instanceof GET) {
                verb = "GET";
                path = ((GET) annotation).value();
            } else if (annotation instanceof POST) {
                verb = "POST";
                path = ((POST) annotation).value();
            } else if (annotation instanceof HTTP) {
                verb = ((HTTP) annotation).a();
                path = ((HTTP) annotation).path();
            } else if (annotation instanceof FormUrlEncoded) {
                formEncoded = true;
            } else if (annotation instanceof Multipart) {
                multipart = true;
            }
        }
        if (verb == null) {
            throw new IllegalArgumentException("No HTTP method annotation on " + method);
        }
        this.httpMethod = verb;
        this.relativeUrl = path;
        this.isFormEncoded = formEncoded;
        this.isMultipart = multipart;
        this.parameterAnnotations = method.getParameterAnnotations();
        this.parameterTypes = method.getGenericParameterTypes();

        Type returnType = method.getGenericReturnType();
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("API methods must return Call<T>: " + method);
        }
        Type bodyType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        if (bodyType instanceof WildcardType) {
            bodyType = ((WildcardType) bodyType).getUpperBounds()[0];
        }
        this.responseType = bodyType;
        this.callAdapter = new DefaultCallAdapter(bodyType, retrofit);
        Converter<TypedInput, ?> converter = null;
        for (Converter.Factory factory : retrofit.converterFactories()) {
            converter = factory.responseBodyConverter(bodyType, method.getAnnotations(), retrofit);
            if (converter != null) {
                break;
            }
        }
        if (converter == null) {
            throw new IllegalArgumentException("No converter for " + bodyType + " of " + method);
        }
        this.responseConverter = (Converter<TypedInput, T>) converter;
    }

    T toResponse(TypedInput body) throws IOException {
        return responseConverter.convert(body);
    }

    /** Builds the request: method, full URL (before the host is pointed at the backend), headers, body. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    com.bytedance.retrofit2.b.c toRequest(Object[] args) throws IOException {
        String verb = httpMethod;
        String url = relativeUrl;
        List<String[]> query = new ArrayList<>();
        List<com.bytedance.retrofit2.b.b_2> headers = new ArrayList<>();
        List<String[]> fields = new ArrayList<>();
        List<Object[]> parts = new ArrayList<>();
        TypedOutput body = null;
        int count = args == null ? 0 : args.length;
        for (int i = 0; i < count; i++) {
            Object value = args[i];
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof Url) {
                    url = String.valueOf(value);
                } else if (annotation instanceof com.bytedance.retrofit2.http.Method) {
                    String placeholder = "{" + ((com.bytedance.retrofit2.http.Method) annotation).a() + "}";
                    verb = verb.equals(placeholder) ? String.valueOf(value) : verb;
                } else if (annotation instanceof Query) {
                    Query q = (Query) annotation;
                    for (Object item : flatten(value)) {
                        query.add(new String[]{q.value(), String.valueOf(item), q.encoded() ? "1" : ""});
                    }
                } else if (annotation instanceof QueryMap) {
                    QueryMap q = (QueryMap) annotation;
                    boolean encoded = q.encoded() || q.a();
                    if (value != null) {
                        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                            if (entry.getValue() != null) {
                                query.add(new String[]{String.valueOf(entry.getKey()), String.valueOf(entry.getValue()), encoded ? "1" : ""});
                            }
                        }
                    }
                } else if (annotation instanceof HeaderList) {
                    if (value != null) {
                        headers.addAll((List<? extends com.bytedance.retrofit2.b.b_2>) value);
                    }
                } else if (annotation instanceof FieldMap) {
                    if (value != null) {
                        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                            if (entry.getValue() != null) {
                                fields.add(new String[]{String.valueOf(entry.getKey()), String.valueOf(entry.getValue())});
                            }
                        }
                    }
                } else if (annotation instanceof PartMap) {
                    if (value != null) {
                        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                            if (entry.getValue() != null) {
                                parts.add(new Object[]{String.valueOf(entry.getKey()), toBody(entry.getValue(), entry.getValue().getClass(), i)});
                            }
                        }
                    }
                } else if (annotation instanceof Body) {
                    // A request given no body (a GET's) goes out without one.
                    if (value != null) {
                        // Retrofit throws IllegalArgumentException for a null @Body argument; this
                        // code leaves the body out instead.
                        body = toBody(value, parameterTypes[i], i);
                    }
                }
            }
        }
        // A form-encoded method with no fields sends an empty form here, and a multipart method
        // with no parts sends only the closing boundary; Retrofit rejects both methods when it
        // parses them, asking for at least one @Field or @Part.
        if (isFormEncoded) {
            StringBuilder form = new StringBuilder();
            for (String[] field : fields) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(field[0], "UTF-8")).append('=').append(URLEncoder.encode(field[1], "UTF-8"));
            }
            body = new com.bytedance.retrofit2.mime.e("application/x-www-form-urlencoded; charset=UTF-8",
                    form.toString().getBytes(StandardCharsets.UTF_8));
        } else if (isMultipart) {
            body = multipart(parts);
        }
        return new com.bytedance.retrofit2.b.c(verb, buildUrl(url, query), headers, body);
    }

    private String buildUrl(String url, List<String[]> query) {
        String full;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            full = url;
        } else {
            String base = retrofit.baseUrl();
            if (base.endsWith("/") && url.startsWith("/")) {
                full = base + url.substring(1);
            } else if (!base.endsWith("/") && !url.startsWith("/") && !url.isEmpty()) {
                full = base + "/" + url;
            } else {
                full = base + url;
            }
        }
        if (query.isEmpty()) {
            return full;
        }
        HttpUrl parsed = HttpUrl.parse(full);
        if (parsed == null) {
            throw new IllegalArgumentException("Malformed URL: " + full);
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (String[] q : query) {
            if (q[2].isEmpty()) {
                builder.addQueryParameter(q[0], q[1]);
            } else {
                builder.addEncodedQueryParameter(q[0], q[1]);
            }
        }
        return builder.build().toString();
    }

    @SuppressWarnings("unchecked")
    private TypedOutput toBody(Object value, Type type, int index) throws IOException {
        if (value instanceof TypedOutput) {
            return (TypedOutput) value;
        }
        for (Type candidate : new Type[]{type, value.getClass()}) {
            for (Converter.Factory factory : retrofit.converterFactories()) {
                Converter<?, TypedOutput> converter = factory.requestBodyConverter(candidate,
                        parameterAnnotations[index], method.getAnnotations(), retrofit);
                if (converter != null) {
                    return ((Converter<Object, TypedOutput>) converter).convert(value);
                }
            }
        }
        throw new IllegalArgumentException("No converter for a body of " + value.getClass() + " in " + method);
    }

    private static TypedOutput multipart(List<Object[]> parts) throws IOException {
        String boundary = UUID.randomUUID().toString();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object[] part : parts) {
            TypedOutput body = (TypedOutput) part[1];
            StringBuilder head = new StringBuilder();
            head.append("--").append(boundary).append("\r\n");
            head.append("Content-Disposition: form-data; name=\"").append(part[0]).append('"');
            if (body.fileName() != null) {
                head.append("; filename=\"").append(body.fileName()).append('"');
            }
            head.append("\r\nContent-Type: ").append(body.mimeType()).append("\r\n\r\n");
            out.write(head.toString().getBytes(StandardCharsets.UTF_8));
            body.writeTo(out);
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return new com.bytedance.retrofit2.mime.e("multipart/form-data; boundary=" + boundary, out.toByteArray());
    }

    private static List<Object> flatten(Object value) {
        List<Object> items = new ArrayList<>();
        if (value == null) {
            return items;
        }
        if (value instanceof Iterable) {
            for (Object item : (Iterable<?>) value) {
                if (item != null) {
                    items.add(item);
                }
            }
        } else if (value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                items.add(Array.get(value, i));
            }
        } else {
            items.add(value);
        }
        return items;
    }

    /** Hands the HTTP call out wrapped so that callbacks come through the callback executor. */
    public static final class DefaultCallAdapter implements CallAdapter<Call<?>> {
        private final Type responseType;
        private final Retrofit retrofit;

        DefaultCallAdapter(Type responseType, Retrofit retrofit) {
            this.responseType = responseType;
            this.retrofit = retrofit;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public <R> Call<?> adapt(Call<R> call) {
            return new ExecutorCallbackCall<>(retrofit.callbackExecutor(), (SsHttpCall<R>) call);
        }
    }
}
