// Stand-in for the maker's Retrofit fork: a body held as bytes (renamed TypedByteArray); b is the
// bytes.
package com.bytedance.retrofit2.mime;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class e implements f, g {
    private final String mimeType;
    public final byte[] b;
    private final String fileName;

    public e(String mimeType, byte[] bytes) {
        this(mimeType, bytes, null);
    }

    public e(String mimeType, byte[] bytes, String fileName) {
        this.mimeType = mimeType == null ? "application/unknown" : mimeType;
        this.b = bytes == null ? new byte[0] : bytes;
        this.fileName = fileName;
    }

    @Override
    public String fileName() {
        return fileName;
    }

    @Override
    public String mimeType() {
        return mimeType;
    }

    @Override
    public long length() {
        return b.length;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(b);
    }

    @Override
    public InputStream in() {
        return new ByteArrayInputStream(b);
    }
}
