// Stand-in for the maker's Flutter image protocol (renamed): a fetches an image (url or drawable),
// b gives a drawable's scale, c and d are the frame calls. Under its unrenamed name ImageProtocol the
// same calls are fetchImage, getScale and getNextFrame.
package com.bytedance.flutter.a;

import com.bytedance.flutter.protocol.ImageProtocol;
import com.bytedance.flutter.protocol.ImageRequest;

public interface b_2 extends ImageProtocol {
    void a(a_2 request);

    void b(a_2 request);

    void c(a_2 request);

    void d(a_2 request);

    @Override
    default void fetchImage(ImageRequest request) {
        a(request);
    }

    @Override
    default void getScale(ImageRequest request) {
        b(request);
    }

    @Override
    default void getNextFrame(ImageRequest request) {
        c(request);
    }
}
