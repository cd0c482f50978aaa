package com.renrazo.oralengine.phonemes;

/**
 * Turns a scoring engine's error code into the text shown to the user.
 */
public class ErrorCodeMapper {

    private ErrorCodeMapper() {
    }

    /**
     * The engine's own message when it sent one, else the text for the code.
     */
    public static String toMessage(int code, String message) {
        if (message != null && !message.isEmpty()) {
            return message;
        }
        return getErrorMessage(code);
    }

    public static String getErrorMessage(int code) {
        return "口语评测失败（" + code + "）";
    }
}
