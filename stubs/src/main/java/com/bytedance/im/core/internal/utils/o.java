// Stand-in for the maker's IM SDK: the member-info manager (renamed): a() the one instance, a(u)
// adds an observer, b(u) removes it, a(ids) tells the observers that those conversations' member
// info changed.
package com.bytedance.im.core.internal.utils;

import com.bytedance.im.core.model.u;

import java.util.ArrayList;
import java.util.List;

public class o {
    private static final o INSTANCE = new o();
    private final List<u> observers = new ArrayList<>();

    public static o a() {
        return INSTANCE;
    }

    public synchronized void a(u observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void b(u observer) {
        observers.remove(observer);
    }

    public void a(List<String> conversationIds) {
        List<u> copy;
        synchronized (this) {
            copy = new ArrayList<>(observers);
        }
        for (u observer : copy) {
            observer.a(conversationIds);
        }
    }
}
