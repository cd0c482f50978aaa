// Stand-in for the Chivox speech-evaluation SDK: told when engine creation ends.
package com.chivox.core;

import com.chivox.cube.util.a.a_2.a_3;

public interface OnCreateProcessListener {
    void onCompletion(int resultCode, Engine engine);

    void onError(int resultCode, a_3 error);
}
