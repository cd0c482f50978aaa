// Stand-in for the maker's Flutter image protocol (com.bytedance.flutter.protocol.ImageProtocol), the
// unrenamed name of com.bytedance.flutter.a.b_2 (which extends it): fetchImage is its a, getScale its
// b, getNextFrame its c.
package com.bytedance.flutter.protocol;

public interface ImageProtocol {
    void fetchImage(ImageRequest request);

    void getScale(ImageRequest request);

    void getNextFrame(ImageRequest request);
}
