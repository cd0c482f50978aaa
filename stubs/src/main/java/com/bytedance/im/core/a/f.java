// Stand-in for the maker's IM SDK (older interface, used by the customer-service SDK): the client's
// options (renamed f): a log level, b log switch, f the IM server address, j the environment,
// o the inbox types, r the sync mode, s whether other modules are prepared. No IM server is
// contacted: the options are kept, not used.
package com.bytedance.im.core.a;

public class f {
    public int a;
    public int b;
    public String f;
    public int j;
    public int[] o;
    public int r;
    public boolean s;
}
