// Stand-in for the maker's push SDK: a push message as the SDK hands it to the app's click
// listener (id, title, the link it opens, the extra text).
package com.bytedance.push;

public class PushBody {
    public long id;
    public String title;
    public String text;
    public String open_url;
    public String extra;
}
