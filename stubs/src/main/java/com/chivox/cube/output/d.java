// Stand-in for the Chivox speech-evaluation SDK (renamed): a session's output, its JSON text in a.
package com.chivox.cube.output;

public class d {
    public String a;

    @Override
    public String toString() {
        return a;
    }
}
