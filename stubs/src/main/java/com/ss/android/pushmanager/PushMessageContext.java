// Stand-in for the maker's push SDK: what the push SDK asks the app about its messages. The
// stand-in push service receives none, so it asks nothing yet.
package com.ss.android.pushmanager;

public interface PushMessageContext {
}
