// Stand-in for the maker's IM SDK: a search-index entry (renamed a_2): c its kind (1 conversation,
// 2 message, 3 member), d the conversation id, e the message uuid, f the member uid, h the text.
package com.bytedance.im.core.model.b;

public class a_2 {
    public int c;
    public String d;
    public String e;
    public String f;
    public String h;
}
