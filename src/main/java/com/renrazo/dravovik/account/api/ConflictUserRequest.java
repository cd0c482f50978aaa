package com.renrazo.dravovik.account.api;

import org.json.JSONObject;

/**
 * Asks whether a number, proven by its SMS code, belongs to another account. The answer's JSON is
 * kept in {@code responseJson}.
 */
public class ConflictUserRequest {
    public final int codeType;
    public final String mobile;
    public final String code;
    public JSONObject responseJson;

    public ConflictUserRequest(int codeType, String mobile, String code) {
        this.codeType = codeType;
        this.mobile = mobile;
        this.code = code;
    }
}
