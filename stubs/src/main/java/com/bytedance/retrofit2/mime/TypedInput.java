// Stand-in for the maker's Retrofit fork: a body as received.
package com.bytedance.retrofit2.mime;

import java.io.IOException;
import java.io.InputStream;

public interface TypedInput {
    String mimeType();

    long length();

    InputStream in() throws IOException;

    /** in() under its renamed name. */
    default InputStream a_() throws IOException {
        return in();
    }
}
