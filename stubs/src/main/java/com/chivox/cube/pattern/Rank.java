// Stand-in for the Chivox speech-evaluation SDK: the scale a score is asked on.
package com.chivox.cube.pattern;

public enum Rank {
    rank4,
    rank100
}
