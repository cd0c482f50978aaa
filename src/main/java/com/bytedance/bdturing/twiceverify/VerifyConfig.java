package com.bytedance.bdturing.twiceverify;

/**
 * How the verification sheet looks: its background colour and height (0: the type's own).
 */
public class VerifyConfig {
    public int backgroundColor;
    public int height;

    public VerifyConfig(int backgroundColor, int height) {
        this.backgroundColor = backgroundColor;
        this.height = height;
    }
}
