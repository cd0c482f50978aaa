package com.renrazo.dravovik.push;

/**
 * Push switches the server may give; this build gets none, so sticking a message on top is off.
 */
public class PushSettings {
    private static final PushSettings INSTANCE = new PushSettings();

    public static PushSettings getInstance() {
        return INSTANCE;
    }

    public boolean isStickTopEnabled() {
        return false;
    }
}
