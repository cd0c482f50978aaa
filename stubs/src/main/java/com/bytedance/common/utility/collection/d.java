// Stand-in for the maker's common utility WeakHandler under its renamed name d, with its handler
// interface a (IHandler).
package com.bytedance.common.utility.collection;

import android.os.Message;

public class d {
    public interface a {
        void handleMsg(Message msg);
    }
}
