// Stand-in for the Chivox speech-evaluation SDK (renamed): a launch's parameters in the form the
// lesson's spoken view builds them (constructor, c/e switches, g() for the request's detail
// settings). It is the b_2 parameter set that CoreService runs.
package com.chivox.cube.a;

import com.chivox.core.CoreType;
import com.chivox.cube.pattern.Rank;

public class b extends b_2 {

    /** The request's detail settings: the score scale and whether the current sentence is marked. */
    public class Details {
        public Details f(boolean currentSentence) {
            b.this.f(currentSentence);
            return this;
        }

        public Details a(Rank rank) {
            b.this.b().g = rank;
            return this;
        }
    }

    private final Details details = new Details();

    public b(boolean realTimeFeedback, CoreType coreType, String refText, boolean vadEnable) {
        super(realTimeFeedback, coreType, refText, vadEnable);
    }

    public Details g() {
        return details;
    }
}
