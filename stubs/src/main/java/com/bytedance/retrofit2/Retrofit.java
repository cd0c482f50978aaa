// Stand-in for the maker's Retrofit fork: com.bytedance.retrofit2.Retrofit. create() returns a
// dynamic proxy over an API interface; each method call builds an HTTP request from the method's
// annotations and arguments and returns a Call that sends it (through OkHttp) to the backend host
// (standin.backend.BackendHost), whatever host the base URL names.
package com.bytedance.retrofit2;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class Retrofit {
    private final String baseUrl;
    private final List<Converter.Factory> converterFactories;
    private final Executor callbackExecutor;
    private final Map<Method, ServiceMethod<?>> serviceMethods = new ConcurrentHashMap<>();

    Retrofit(String baseUrl, List<Converter.Factory> converterFactories, Executor callbackExecutor) {
        this.baseUrl = baseUrl;
        this.converterFactories = Collections.unmodifiableList(converterFactories);
        this.callbackExecutor = callbackExecutor;
    }

    String baseUrl() {
        return baseUrl;
    }

    List<Converter.Factory> converterFactories() {
        return converterFactories;
    }

    Executor callbackExecutor() {
        return callbackExecutor;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return service.getName() + " proxy";
                    }
                }
                ServiceMethod<?> serviceMethod = loadServiceMethod(method);
                return serviceMethod.callAdapter.adapt(new SsHttpCall<>(serviceMethod, args));
            }
        };
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, handler);
    }

    ServiceMethod<?> loadServiceMethod(Method method) {
        ServiceMethod<?> result = serviceMethods.get(method);
        if (result == null) {
            result = new ServiceMethod<>(this, method);
            serviceMethods.put(method, result);
        }
        return result;
    }

    public static final class Builder {
        private String baseUrl;
        private final List<Converter.Factory> converterFactories = new ArrayList<>();
        private Executor callbackExecutor;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            converterFactories.add(factory);
            return this;
        }

        public Builder callbackExecutor(Executor executor) {
            this.callbackExecutor = executor;
            return this;
        }

        public Retrofit build() {
            List<Converter.Factory> factories = new ArrayList<>(converterFactories);
            factories.add(new BuiltInConverters());
            Executor executor = callbackExecutor;
            if (executor == null) {
                // Callbacks come on the main thread, as on the device.
                executor = runnable -> {
                    Looper mainLooper = Looper.getMainLooper();
                    if (mainLooper != null) {
                        new Handler(mainLooper).post(runnable);
                    } else {
                        runnable.run();
                    }
                };
            }
            // A null base URL becomes "" here, so relative paths are sent as they stand;
            // Retrofit's build() throws IllegalStateException when no base URL was set.
            return new Retrofit(baseUrl == null ? "" : baseUrl, factories, executor);
        }
    }
}
