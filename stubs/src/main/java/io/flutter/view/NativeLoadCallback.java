// Stand-in for the maker's Flutter engine fork's native image callback (io.flutter.view.NativeLoadCallback):
// the engine's side of a frame request, told the frame's bitmap or the failure, by key.
package io.flutter.view;

import android.graphics.Bitmap;

public interface NativeLoadCallback {
    void onGetNextFrameSuccess(String key, Bitmap bitmap);

    void onGetNextFrameFail(String key);
}
