/*
 * Callbacks a client registers to hear session start, stop, a result with its reference text, and
 * errors.
 */
package com.renrazo.speech.capt;

public interface CaptListener {

    void onCaptStart();
    
    void onCaptStop();

    void onCaptResult(String referenceText, 
                      String result);
    
    void onCaptError(int code, String message);
    
}
