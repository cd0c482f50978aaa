/*
 * Finds the image protocol in the shared ProtocolRegistry, and when none is registered, installs a
 * default factory loaded by class name through reflection and reads the protocol again.
 */
package com.bytedance.flutter.plugin.image;

import android.content.Context;

import com.bridge.core.registry.ProtocolFactory;
import com.bridge.core.registry.ProtocolRegistry;
import com.bytedance.flutter.protocol.ImageProtocol;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ImageProtocolProvider {

	public static ChangeQuickRedirect quickRedirect;


	private static volatile boolean initialized = false;

	public static ImageProtocol getImageProtocol(Context context) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, quickRedirect, true, 6687);
		if (proxyResult.isSupported) {
			return (ImageProtocol) proxyResult.result;
		}
		//使用默认实现
		ImageProtocol object = (ImageProtocol) ProtocolRegistry.getInstance().get("protocol_image");
		// The flag is set before the attempt and the exception is dropped, so once a load fails
		// (class absent, no Context constructor) later calls that see the flag skip reflection and
		// return null unless something else registered "protocol_image".
		if (object == null && !initialized) {
			initialized = true;
			ProtocolFactory factory;
			try {
				factory = (ProtocolFactory) Class
						.forName("com.bytedance.flutter.defaultimage.DefaultImageFactory")
						.getConstructor(Context.class)
						.newInstance(context);
				ProtocolRegistry.getInstance().register("protocol_image", factory);
				object = (ImageProtocol) ProtocolRegistry.getInstance().get("protocol_image");
			} catch (Exception e) {
			}
		}
		return object;
	}
}
