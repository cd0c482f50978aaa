// Stand-in for the maker's IM SDK: the stranger-box manager (renamed): a() the one instance, a(observer)
// sets the one observer and tells it the box held, b() drops the observer, a(box) holds a new box
// (null for none) and tells the observer.
package com.bytedance.im.core.f;

public class e {
    private static final e INSTANCE = new e();
    private a_2 observer;
    private c box;

    public static e a() {
        return INSTANCE;
    }

    public void a(a_2 observer) {
        this.observer = observer;
        if (observer != null && box != null) {
            observer.a(box);
        }
    }

    public void b() {
        observer = null;
    }

    public void a(c strangerBox) {
        box = strangerBox;
        if (observer != null) {
            observer.a(strangerBox);
        }
    }
}
