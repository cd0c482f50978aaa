// Stand-in for the maker's IM SDK: a message as it comes over the wire (the fields kept: the
// conversation, the sender, the type, the content and its server id).
package com.bytedance.im.core.proto;

public class MessageBody {
    public String conversation_id;
    public Long server_message_id;
    public Long sender;
    public Integer message_type;
    public String content;
    public Long create_time;
}
