/*
 * Int results for sending a letter; 0 marks an unknown status.
 */
package com.renrazo.dravovik.model.nano;

public interface AliPayGiftBagLetterSendStatus {
    int LetterSendStatusRepeated = 2;
    int LetterSendStatusSuccess = 1;
    int LetterSendStatusUnknown = 0;
}
