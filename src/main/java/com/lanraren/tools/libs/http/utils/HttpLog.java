/*
 * Declares a nested enum of four log levels: D, I, W and E.
 */
package com.lanraren.tools.libs.http.utils;

public class HttpLog {
    public enum ELogType {
        D,
        I,
        W,
        E
    }
}
