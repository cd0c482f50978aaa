// Stand-in for the maker's Flutter network SDK callback (com.netbridge.core.callback): takes the
// reply map of a network request.
package com.netbridge.core.callback;

import java.util.Map;

public interface ResultCallback {
    void onResult(Map map);
}
