// Stand-in for the maker's Flutter engine fork's image loader registry (io.flutter.view.ImageLoaderRegistry):
// holds the loader the engine asks for image frames; there is no engine here, so a caller (a test)
// asks it with getNextFrame as the engine would.
package io.flutter.view;

public class ImageLoaderRegistry {
    private AndroidImageLoader.RealImageLoader loader;

    public void registerImageLoader(AndroidImageLoader.RealImageLoader loader) {
        this.loader = loader;
    }

    public AndroidImageLoader.RealImageLoader getImageLoader() {
        return loader;
    }

    /** Asks the registered loader for the next frame of the image under key; fails with none. */
    public void getNextFrame(String key, NativeLoadCallback callback) {
        if (loader == null) {
            callback.onGetNextFrameFail(key);
        } else {
            loader.getNextFrame(key, callback);
        }
    }
}
