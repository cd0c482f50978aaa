/*
 * Static lookups the SDK's pages share: isInitialized checks what CustomerServiceSdk.init stores,
 * ImageLoader is one eagerly made instance that shows local images and hides the keyboard, and
 * ThemeConfig holds the chat colours and avatar url in mutable static fields the app may overwrite
 * before a page reads them.
 */
package com.bytedance.learning.customerservicesdk;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

/**
 * What the SDK's pages take from the app: whether the SDK is set up, the image loader and the
 * chat theme.
 */
public class AppConfig {

    /**
     * True only once CustomerServiceSdk.init has stored both the application and a non-null
     * config; passing a null config to init leaves this false.
     */
    public static boolean isInitialized() {
        return CustomerServiceSdk.sApplication != null && CustomerServiceSdk.sConfig != null;
    }

    public static class ImageLoader {
        private static final ImageLoader INSTANCE = new ImageLoader();

        public static ImageLoader getInstance() {
            return INSTANCE;
        }

        /** A local file (file://) is shown; remote images have no image host here and are not fetched. */
        public void loadImage(ImageView imageView, String url) {
            if (imageView == null || TextUtils.isEmpty(url)) {
                return;
            }
            if (url.startsWith("file://")) {
                imageView.setImageURI(Uri.parse(url));
            }
        }

        public void loadImage(ImageView imageView, String url, int placeholderRes) {
            if (imageView == null) {
                return;
            }
            imageView.setImageResource(placeholderRes);
            loadImage(imageView, url);
        }

        public static void hideKeyboard(Activity activity) {
            if (activity == null) {
                return;
            }
            View focus = activity.getCurrentFocus();
            // With nothing focused, the decor view's window token is used instead; it belongs to
            // the same window, so the keyboard is still hidden.
            View view = focus != null ? focus : activity.getWindow().getDecorView();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static class ThemeConfig {
        public static String userAvatarUrl = "";
        /**
         * Colours are ARGB ints, and the FF top byte makes both defaults fully opaque.
         */
        public static int sendBubbleColor = 0xFF2F80ED;
        public static int sendTextColor = 0xFFFFFFFF;

        public static String getUserAvatarUrl() {
            return userAvatarUrl;
        }

        public static int getSendBubbleColor() {
            return sendBubbleColor;
        }

        public static int getSendTextColor() {
            return sendTextColor;
        }
    }
}
