/*
 * Declares int codes for the result of a share card exchange, success or failure, with 0 for
 * unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface ShareCardExchangeStatus {
    public static final int UnknownShareCardExchangeStatus = 0;
    public static final int ShareCardExchangeSuccess = 1;
    public static final int ShareCardExchangeFailure = 2;
}
