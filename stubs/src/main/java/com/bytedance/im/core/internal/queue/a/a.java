// Stand-in for the maker's IM SDK (older interface): the callback of an HTTP request the client
// bridge sends (renamed a): a(response, ...) on an answer, a(exception, ...) on a failure, each
// with the HTTP status code.
package com.bytedance.im.core.internal.queue.a;

public interface a {
    void a(c response, String logId, String extra, int code);

    void a(Exception error, String logId, String extra, int code);
}
