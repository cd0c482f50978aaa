package com.bytedance.frameworks.plugin.core;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * An activity's base context put in place by ResourceManager: everything goes to the original base
 * context, except that classes load through the activity's own (plugin) class loader.
 */
public class DelegateContext extends ContextWrapper {
    private final ClassLoader classLoader;

    public DelegateContext(Context base, ClassLoader classLoader) {
        super(base);
        this.classLoader = classLoader;
    }

    @Override
    public ClassLoader getClassLoader() {
        return classLoader != null ? classLoader : super.getClassLoader();
    }
}
