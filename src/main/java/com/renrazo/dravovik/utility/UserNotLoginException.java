/*
 * Checked throwable signalling that an action requires a logged-in user.
 */
package com.renrazo.dravovik.utility;

public class UserNotLoginException extends Throwable {
    public final static String EXCEPTION_STRING = "You must login first!";

    public UserNotLoginException() {
    }
}
