// Stand-in for the maker's push manager: a received message id (renamed a_2): b the id, c the time
// it was received (ms).
package com.ss.android.pushmanager.app.b;

public class a_2 {
    public final long b;
    public final long c;

    public a_2(long id, long receiveTime) {
        b = id;
        c = receiveTime;
    }
}
