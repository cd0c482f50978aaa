// Stand-in for the maker's Lighten image library: told of a downloaded file or the failure.
package com.bytedance.lighten.core.listener;

import java.io.File;

public abstract class e {
    public abstract void a(File file);

    public abstract void a(Throwable throwable);
}
