// Stand-in for the maker's Flutter image protocol (renamed): a fetches an image (url or drawable),
// b gives a drawable's scale, c and d are the frame calls.
package com.bytedance.flutter.a;

public interface b_2 {
    void a(a_2 request);

    void b(a_2 request);

    void c(a_2 request);

    void d(a_2 request);
}
