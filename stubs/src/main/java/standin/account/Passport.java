// The sign-in service stand-in behind the maker's account SDK (com.bytedance.sdk.account.*): no
// outside library. It signs in only the accounts a test (or a try) gives it with putAccount, by
// phone number and SMS code or password; every other attempt fails with the SDK's error codes.
// Codes "sent" are only counted. Answers reach the SDK callbacks on the main thread.
package standin.account;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class Passport {

    /** The SDK's error codes the app's code checks. */
    public static final int ERROR_WRONG_CODE = 1202;
    public static final int ERROR_CODE_EXPIRED = 1203;
    public static final int ERROR_NO_ACCOUNT = 1011;
    public static final int ERROR_NOT_LOGGED_IN = 1001;

    /** An account the service knows. */
    public static final class Account {
        public final String mobile;
        public final String code;
        public final long userId;
        public final String sessionKey;
        public String password = "";
        public boolean newUser;

        Account(String mobile, String code, long userId) {
            this.mobile = mobile;
            this.code = code;
            this.userId = userId;
            this.sessionKey = "session-" + userId;
        }
    }

    /** The outcome of a sign-in attempt: the account, or an error code and message. */
    public static final class Result {
        public final Account account;
        public final int error;
        public final String message;

        Result(Account account, int error, String message) {
            this.account = account;
            this.error = error;
            this.message = message;
        }

        public boolean isSuccess() {
            return account != null;
        }
    }

    private static final Map<String, Account> ACCOUNTS = new HashMap<>();
    private static final Map<String, Integer> CODES_SENT = new HashMap<>();
    private static Account session;

    private Passport() {
    }

    /** Gives the service an account that signs in with this phone number and SMS code. */
    public static synchronized Account putAccount(String mobile, String code, long userId) {
        Account account = new Account(normalize(mobile), code, userId);
        ACCOUNTS.put(account.mobile, account);
        return account;
    }

    /** Forgets every account, every code sent and the session. */
    public static synchronized void reset() {
        ACCOUNTS.clear();
        CODES_SENT.clear();
        session = null;
    }

    /** How many codes were sent to the number. */
    public static synchronized int codesSent(String mobile) {
        Integer count = CODES_SENT.get(normalize(mobile));
        return count == null ? 0 : count;
    }

    public static synchronized Account session() {
        return session;
    }

    static String normalize(String mobile) {
        if (mobile == null) {
            return "";
        }
        String digits = mobile.replaceAll("[^0-9]", "");
        // "+86 138..." and "138..." name the same number.
        if (digits.length() > 11 && digits.startsWith("86")) {
            digits = digits.substring(2);
        }
        return digits;
    }

    /** Sends a code to the number (counted only); fails for an empty number. */
    public static synchronized Result sendCode(String mobile) {
        String key = normalize(mobile);
        if (key.isEmpty()) {
            return new Result(null, ERROR_WRONG_CODE, "invalid phone number");
        }
        CODES_SENT.put(key, codesSent(key) + 1);
        return new Result(ACCOUNTS.get(key), 0, "");
    }

    /** Signs in with a number and the SMS code: the account given for it, if the code matches. */
    public static synchronized Result loginWithCode(String mobile, String code) {
        Account account = ACCOUNTS.get(normalize(mobile));
        if (account == null || code == null || !code.equals(account.code)) {
            return new Result(null, ERROR_WRONG_CODE, "wrong verification code");
        }
        session = account;
        return new Result(account, 0, "");
    }

    /** Checks a number's SMS code without signing in: the account given for it, if the code matches. */
    public static synchronized Result verifyCode(String mobile, String code) {
        Account account = ACCOUNTS.get(normalize(mobile));
        if (account == null || code == null || !code.equals(account.code)) {
            return new Result(null, ERROR_WRONG_CODE, "wrong verification code");
        }
        return new Result(account, 0, "");
    }

    /** Sets the number's password, if the SMS code matches; signs no one in. */
    public static synchronized Result resetPassword(String mobile, String code, String password) {
        Result result = verifyCode(mobile, code);
        if (result.isSuccess()) {
            result.account.password = password;
        }
        return result;
    }

    /** Signs in with a number and password: the account given for it, if the password matches. */
    public static synchronized Result loginWithPassword(String mobile, String password) {
        Account account = ACCOUNTS.get(normalize(mobile));
        if (account == null || password == null || password.isEmpty() || !password.equals(account.password)) {
            return new Result(null, ERROR_WRONG_CODE, "wrong account or password");
        }
        session = account;
        return new Result(account, 0, "");
    }

    /** The signed-in account as a result, or a "not logged in" failure. */
    public static synchronized Result current() {
        if (session == null) {
            return new Result(null, ERROR_NOT_LOGGED_IN, "not logged in");
        }
        return new Result(session, 0, "");
    }

    public static synchronized void logout() {
        session = null;
    }

    /** Runs the SDK callback on the main thread, as the SDK does. */
    public static void deliver(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
