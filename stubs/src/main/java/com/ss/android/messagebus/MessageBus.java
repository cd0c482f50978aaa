// Stand-in for the maker's in-process message bus. register() finds the object's @Subscriber
// methods (one parameter, in its class and superclasses, private ones too); post() calls every
// registered method whose parameter type accepts the event. Delivery runs on the main thread:
// at once when posted there, otherwise queued to the main looper.
package com.ss.android.messagebus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MessageBus {
    private static final MessageBus DEFAULT = new MessageBus();

    private final Map<Object, List<Method>> mSubscribers = new ConcurrentHashMap<>();
    private final Map<Class<?>, List<Method>> mMethodCache = new ConcurrentHashMap<>();
    private Handler mMainHandler;

    public static MessageBus getDefault() {
        return DEFAULT;
    }

    public static void register(Object subscriber) {
        DEFAULT.registerSubscriber(subscriber);
    }

    public static void unregister(Object subscriber) {
        DEFAULT.unregisterSubscriber(subscriber);
    }

    public static void post(Object event) {
        DEFAULT.postEvent(event);
    }

    public boolean isRegistered(Object subscriber) {
        return subscriber != null && mSubscribers.containsKey(subscriber);
    }

    public void registerSubscriber(Object subscriber) {
        if (subscriber == null) return;
        mSubscribers.put(subscriber, findMethods(subscriber.getClass()));
    }

    public void unregisterSubscriber(Object subscriber) {
        if (subscriber == null) return;
        mSubscribers.remove(subscriber);
    }

    public void postEvent(final Object event) {
        if (event == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            synchronized (this) {
                if (mMainHandler == null) mMainHandler = new Handler(Looper.getMainLooper());
            }
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        }
    }

    private void deliver(Object event) {
        Class<?> type = event.getClass();
        for (Map.Entry<Object, List<Method>> entry : new ArrayList<>(mSubscribers.entrySet())) {
            Object subscriber = entry.getKey();
            for (Method method : entry.getValue()) {
                if (!method.getParameterTypes()[0].isAssignableFrom(type)) continue;
                // A subscriber unregistered by an earlier delivery of this event gets no more.
                if (!mSubscribers.containsKey(subscriber)) break;
                try {
                    method.invoke(subscriber, event);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private List<Method> findMethods(Class<?> cls) {
        List<Method> cached = mMethodCache.get(cls);
        if (cached != null) return cached;
        List<Method> methods = new ArrayList<>();
        java.util.Set<String> overridable = new java.util.HashSet<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) break;
            Method[] declared;
            try {
                declared = c.getDeclaredMethods();
            } catch (Throwable t) {
                continue;
            }
            for (Method m : declared) {
                if (m.isAnnotationPresent(Subscriber.class) && m.getParameterTypes().length == 1) {
                    // An overridden subscriber method is called once, through the override.
                    if (!java.lang.reflect.Modifier.isPrivate(m.getModifiers())
                            && !overridable.add(m.getName() + '(' + m.getParameterTypes()[0].getName())) {
                        continue;
                    }
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        mMethodCache.put(cls, methods);
        return methods;
    }
}
