// Stand-in for the maker's IM SDK (no IM service here): an error of a conversation or message
// call (renamed name of ConversationError).
package com.bytedance.im.core.model;

public class q {
    public int code;
    public String msg;
    public String checkMsg;
    public String statusMsg;

    public q() {
    }

    public q(int code, String msg) {
        this.code = code;
        this.msg = msg;
        this.statusMsg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
