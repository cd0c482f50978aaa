// Stand-in for the maker's push context: the app's version values as the push SDK asks for them
// (under renamed getters: refreshHeader = version name, refreshConversations = version code,
// registerListeners = update version code).
package com.ss.android.pushmanager;

public interface PushAppContext {
    String refreshHeader();

    int refreshConversations();

    int registerListeners();

    int getManifestVersionCodeForSdk();
}
