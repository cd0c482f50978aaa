// Stand-in for the maker's Flutter engine fork's image loader hook (io.flutter.view.AndroidImageLoader):
// the engine asks the registered RealImageLoader for an image's next frame by key (an image url).
package io.flutter.view;

public final class AndroidImageLoader {
    private AndroidImageLoader() {
    }

    public interface RealImageLoader {
        void getNextFrame(String key, NativeLoadCallback callback);
    }
}
