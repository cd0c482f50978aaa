/*
 * Adapts a bridge ResultCallback to Flutter's NativeLoadCallback for one frame request, reporting
 * the outcome under the stored key.
 */
package com.bytedance.flutter.plugin.image;

import android.graphics.Bitmap;

import com.bridge.core.callback.ResultCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.flutter.view.NativeLoadCallback;

import java.util.Map;

public class ImageFrameCallback implements ResultCallback {

	public static ChangeQuickRedirect quickRedirect;


	final FlutterImageLoader loader;
	final NativeLoadCallback callback;
	final String key;

	ImageFrameCallback(FlutterImageLoader loader, NativeLoadCallback callback, String key) {
		this.loader = loader;
		this.callback = callback;
		this.key = key;
	}

	@Override
	public void onResult(Map map) {
		if (PatchProxy.proxy(new Object[]{map}, this, quickRedirect, false, 6676).isSupported) {
			return;
		}
		// Success depends only on the "bitmap" entry: a null or absent value calls
		// onGetNextFrameFail(key), and any other value must be a Bitmap or the cast throws
		// ClassCastException.
		Object bitmap = map.get("bitmap");
		if (bitmap == null) {
			callback.onGetNextFrameFail(key);
		} else {
			callback.onGetNextFrameSuccess(key, (Bitmap) bitmap);
		}
	}
}
