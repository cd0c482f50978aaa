// Stand-in for the Chivox speech-evaluation SDK (renamed): a launch's parameters. b() gives the
// request (kind e, reference text f, scale g, audio url j, details k, key words l, precision);
// the rest are session switches (vad, sound intensity b, detail kinds, question id).
package com.chivox.cube.a;

import com.chivox.core.CoreType;
import com.chivox.cube.pattern.Rank;

public class b_2 {
    public static class Request {
        public CoreType e;
        public String f;
        public Rank g;
        public boolean j;
        public boolean k;
        public String l;
        public float precision;

        public void a(float precision) {
            this.precision = precision;
        }
    }

    private final Request request = new Request();
    public boolean b;
    public boolean realTimeFeedback;
    public String refText;
    public boolean vadEnable;
    public String questionId;
    public boolean subitemRank4;
    public boolean wordDetails;
    public boolean phoneDetails;
    public boolean currentSentence;

    public b_2(boolean realTimeFeedback, CoreType coreType, String refText, boolean vadEnable) {
        this.realTimeFeedback = realTimeFeedback;
        this.refText = refText;
        this.vadEnable = vadEnable;
        request.e = coreType;
        request.f = refText;
    }

    public Request b() {
        return request;
    }

    public void a(boolean vadEnable) {
        this.vadEnable = vadEnable;
    }

    public void a(String refText) {
        this.refText = refText;
    }

    public void b(String questionId) {
        this.questionId = questionId;
    }

    public void c(boolean subitemRank4) {
        this.subitemRank4 = subitemRank4;
    }

    public void d(boolean wordDetails) {
        this.wordDetails = wordDetails;
    }

    public void e(boolean phoneDetails) {
        this.phoneDetails = phoneDetails;
    }

    public void f(boolean currentSentence) {
        this.currentSentence = currentSentence;
    }
}
