/*
 * Serves the "tt_network" Flutter method channel by forwarding each call to a NetworkProtocol
 * taken from the shared ProtocolRegistry. If none is registered, a call loads a default factory by
 * class name under the handler's lock and registers it. Each method checks its required arguments,
 * copies the rest, which may be null, into a NetworkRequest, and passes it to the protocol with a
 * callback that returns the protocol's map through result.success. Argument errors return a
 * success map with code -1 instead of a channel error, and unknown methods or a missing protocol
 * answer notImplemented.
 */
package com.bytedance.flutter.plugin.network;

import android.content.Context;
import android.text.TextUtils;

import com.bridge.core.callback.ResultCallback;
import com.bridge.core.network.NetworkProtocol;
import com.bridge.core.network.NetworkRequest;
import com.bridge.core.registry.ProtocolFactory;
import com.bridge.core.registry.ProtocolRegistry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 * Network => tt_network
 *
 * (1) onMethodCall("send", result)
 *
 * (2) onMethodCall("postMultiPart", result)
 * multiPart
 *
 * (3) onMethodCall("downloadFile", result)
 * 下载文件
 *
 * (4) onMethodCall("getFilePath", result)
 * 查询文件路径
 *
 * (5) onMethodCall("getCommonParams", result)
 * 获取公共参数
 *
 * </pre>
 */
public class NetworkHandler implements MethodChannel.MethodCallHandler {

	public static ChangeQuickRedirect quickRedirect;

	public static void register(PluginRegistry.Registrar registrar) {
		if (PatchProxy.proxy(new Object[]{registrar}, null, quickRedirect, true, 6693).isSupported) {
			return;
		}
		// Only registrar.context() is passed on; the constructor keeps its application context for
		// the reflective factory.
		final MethodChannel channel = new MethodChannel(registrar.messenger(), "tt_network");
		channel.setMethodCallHandler(new NetworkHandler(registrar.context()));
	}

	private Context context;

	public NetworkHandler(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * Volatile and checked under synchronized(this), so only one call per handler attempts the
	 * reflective load, whether it succeeds or fails.
	 */
	private volatile boolean factoryLoaded;

	@Override
	public void onMethodCall(MethodCall call, final MethodChannel.Result result) {
		if (PatchProxy.proxy(new Object[]{call, result}, this, quickRedirect, false, 6695).isSupported) {
			return;
		}
		//use default
		NetworkProtocol protocol = (NetworkProtocol) ProtocolRegistry.getInstance().get("protocol_network");
		if (protocol == null) {
			synchronized (this) {
				if (!factoryLoaded) {
					// Set before trying, so a failed load (class not found, no Context
					// constructor, constructor throwing) is logged once and never retried by this
					// handler; later calls then answer notImplemented unless something else
					// registers "protocol_network".
					factoryLoaded = true;
					try {
						ProtocolFactory factory = (ProtocolFactory) Class
								.forName("com.bytedace.flutter.defaultnetwork.DefaultNetworkFactory")
								.getConstructor(Context.class)
								.newInstance(context);
						ProtocolRegistry.getInstance().register("protocol_network", factory);
						protocol = (NetworkProtocol) ProtocolRegistry.getInstance().get("protocol_network");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		// Covers both a failed load and a call that found the flag already set while its own
		// lookup returned nothing.
		if (protocol == null) {
			result.notImplemented();
			return;
		}

		if (call.method.equals("send")) {
			String methodName = call.argument("method");
			String url = call.argument("url");
			// Both "url" and "method" must be non-empty; "headers" and "body" are optional and
			// reach the request as null when the caller omits them.
			if (TextUtils.isEmpty(url) || TextUtils.isEmpty(methodName)) {
				sendError(result, "url or text can not be empty");
				return;
			}
			Map<String, String> headers = call.argument("headers");
			byte[] body = call.argument("body");
			protocol.send(NetworkRequest.builder()
					.method(methodName)
					.url(url)
					.body(body)
					.headers(headers)
					.callback(new ResultCallback() {
						public static ChangeQuickRedirect quickRedirect;

						@Override
						public void onResult(Map map) {
							if (PatchProxy.proxy(new Object[]{map}, this, quickRedirect, false, 6688).isSupported) {
								return;
							}
							result.success(map);
						}
					})
					.build()
			);
		} else if (call.method.equals("downloadFile")) {
			String url = call.argument("url");
			String fileName = call.argument("fileName");
			// url and fileName are required, while headers and path are passed as given, possibly
			// null.
			if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) {
				sendError(result, "url or fileName can not be empty");
				return;
			}
			Map<String, String> headers = call.argument("headers");
			String path = call.argument("path");
			protocol.download(NetworkRequest.builder()
					.callback(new ResultCallback() {
						public static ChangeQuickRedirect quickRedirect;

						@Override
						public void onResult(Map map) {
							if (PatchProxy.proxy(new Object[]{map}, this, quickRedirect, false, 6689).isSupported) {
								return;
							}
							result.success(map);
						}
					})
					.path(path)
					.headers(headers)
					.fileName(fileName)
					.url(url)
					.build()
			);
		} else if (call.method.equals("getFilePath")) {
			String path = call.argument("path");
			String fileName = call.argument("fileName");
			// Both fileName and path are required here, unlike downloadFile where path is
			// optional.
			if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(path)) {
				sendError(result, "fileName or path can not be empty");
				return;
			}
			protocol.getFilePath(NetworkRequest.builder()
					.fileName(fileName)
					.path(path)
					.callback(new ResultCallback() {
						public static ChangeQuickRedirect quickRedirect;

						@Override
						public void onResult(Map map) {
							if (PatchProxy.proxy(new Object[]{map}, this, quickRedirect, false, 6690).isSupported) {
								return;
							}
							result.success(map);
						}
					})
					.build()
			);
		} else if (call.method.equals("postMultiPart")) {
			String url = call.argument("url");
			if (TextUtils.isEmpty(url)) {
				sendError(result, "url can not be empty");
				return;
			}
			Map<String, String> queryMap = call.argument("queryMap");
			Map<String, String> headers = call.argument("headers");
			// The caller must send a Dart double or omit it, giving null; a Dart int arrives as an
			// Integer and fails the cast to Double on this assignment.
			Double timeOut = call.argument("timeout");
			// Only url is checked, so missing part lists are passed on as null for the protocol to
			// handle.
			List<HashMap<String, String>> stringParts = call.argument("stringParts");
			List<HashMap<String, byte[]>> binaryParts = call.argument("binaryParts");
			List<HashMap<String, byte[]>> fileParts = call.argument("fileParts");
			protocol.postMultiPart(NetworkRequest.builder()
					.callback(new ResultCallback() {
						public static ChangeQuickRedirect quickRedirect;

						@Override
						public void onResult(Map map) {
							if (PatchProxy.proxy(new Object[]{map}, this, quickRedirect, false, 6691).isSupported) {
								return;
							}
							result.success(map);
						}
					})
					.url(url)
					.timeout(timeOut)
					.headers(headers)
					.queryMap(queryMap)
					.stringParts(stringParts)
					.binaryParts(binaryParts)
					.fileParts(fileParts)
					.build()
			);
		} else if (call.method.equals("getCommonParams")) {
			// Takes no arguments; the request carries only the callback.
			protocol.getCommonParams(NetworkRequest.builder()
					.callback(new ResultCallback() {
						public static ChangeQuickRedirect quickRedirect;

						@Override
						public void onResult(Map map) {
							if (PatchProxy.proxy(new Object[]{map}, this, quickRedirect, false, 6692).isSupported) {
								return;
							}
							result.success(map);
						}
					})
					.build()
			);
		} else {
			// Method names are compared exactly, so any other name, including one that differs
			// only in case, lands here.
			result.notImplemented();
		}
	}

	private void sendError(final MethodChannel.Result result, String msg) {
		if (PatchProxy.proxy(new Object[]{result, msg}, this, quickRedirect, false, 6694).isSupported) {
			return;
		}
		// Same error shape as the image channel: for "url can not be empty" the reply is {code:
		// -1, errMsg: "url can not be empty"} sent through success.
		Map<String, Object> map = new HashMap<>();
		map.put("code", -1);
		map.put("errMsg", msg);
		result.success(map);
	}
}
