// Stand-in for the Chivox speech-evaluation SDK (renamed): an error: id (a), description (b),
// reason (c) and suggestion (d).
package com.chivox.cube.util.a.a_2;

public class a_3 {
    public int a;
    public String b;
    public String c;
    public String d;

    public a_3(int id, String desc, String reason, String suggest) {
        a = id;
        b = desc;
        c = reason;
        d = suggest;
    }

    /** The error id. */
    public int a() {
        return a;
    }

    /** The reason. */
    public String c() {
        return c;
    }

    @Override
    public String toString() {
        return a + " " + c + ": " + b;
    }
}
