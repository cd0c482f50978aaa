/*
 * Declares int codes for a message's state. 0 is the ordinary state, which is also what an unset
 * int reads as.
 */
package com.renrazo.dravovik.model.nano;

public interface MsgStatus {
    // 普通的消息状态
    public static final int NormalMsgStatus = 0;
    // 已经阅读的消息状态
    public static final int MsgIsRead = 1;
}
