// Stand-in for the maker's Flutter bridge core callback (com.bridge.core.callback.ResultCallback): takes
// the reply map of a protocol call.
package com.bridge.core.callback;

import java.util.Map;

public interface ResultCallback {
    void onResult(Map map);
}
