// Stand-in for SmartRouter's route parameters (renamed g): the values a route hands its page, read
// from the page's arguments by key.
package com.bytedance.router;

import android.os.Bundle;

public final class g {
    private final Bundle args;

    g(Bundle args) {
        this.args = args == null ? new Bundle() : args;
    }

    /** The value under key as text, or null when there is none. */
    public String c(String key) {
        Object value = args.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /** The value under key as text, or the default when there is none. */
    public String a(String key, String defaultValue) {
        String value = c(key);
        return value == null ? defaultValue : value;
    }

    /** The value under key as a number (a number given as text is read too), or 0 when there is none. */
    public int getInt(String key) {
        Object value = args.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? 0 : Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The value under key as text, or null when there is none. */
    public String getString(String key) {
        return c(key);
    }

    /** The value under key as text, or "" when there is none. */
    public String optString(String key) {
        return a(key, "");
    }
}
