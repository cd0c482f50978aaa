// Stand-in for the maker's Cronet fork: supplies a request body.
package com.bytedance.org.chromium.net;

import java.io.Closeable;
import java.io.IOException;

public abstract class UploadDataProvider implements Closeable {
    public abstract long getLength() throws IOException;

    @Override
    public void close() throws IOException {
    }
}
