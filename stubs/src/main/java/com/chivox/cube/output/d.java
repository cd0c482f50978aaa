// Stand-in for the Chivox speech-evaluation SDK (renamed): a session's output, its JSON text in a.
package com.chivox.cube.output;

public class d {
    public String a;

    /** The session's JSON text. */
    public String b() {
        return a;
    }

    @Override
    public String toString() {
        return a;
    }
}
