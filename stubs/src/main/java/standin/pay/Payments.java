// The payment and billing stand-in behind the maker's cashier SDK (com.android.ttcjpaysdk) and
// PipoPay / Play billing: no outside library. Every payment ends unpaid (the user left the cashier)
// unless a test's own call sets the next result with answerNextPaymentWith. Each payment asked for
// is kept, so a test can see what the app asked to pay.
package standin.pay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Payments {

    /** The cashier's result codes: paid, failed, left by the user (unpaid). */
    public static final int PAID = 0;
    public static final int FAILED = 102;
    public static final int CANCELLED = 104;

    private static final List<Map<String, String>> REQUESTS = new ArrayList<>();
    private static Integer nextResult;

    private Payments() {
    }

    /** Only for tests: the next payment ends with this result code instead of unpaid. */
    public static synchronized void answerNextPaymentWith(int code) {
        nextResult = code;
    }

    /** The result of a payment now asked for: unpaid unless a test set otherwise. */
    public static synchronized int pay(Map<String, String> request) {
        REQUESTS.add(request == null ? Collections.<String, String>emptyMap() : request);
        int code = nextResult == null ? CANCELLED : nextResult;
        nextResult = null;
        return code;
    }

    public static synchronized List<Map<String, String>> requests() {
        return new ArrayList<>(REQUESTS);
    }

    public static synchronized void reset() {
        REQUESTS.clear();
        nextResult = null;
    }
}
