/*
 * Gives the bridge a NetworkFactory whose create call builds a new FlutterNetwork for the stored
 * Context each time. A Robust patch installed for createNetwork can supply the handler instead.
 */
package com.renrazo.flutter.network;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.netbridge.core.factory.NetworkFactory;
import com.netbridge.core.network.NetworkHandler;

public class FlutterNetworkFactory implements NetworkFactory {
  public static ChangeQuickRedirect changeQuickRedirect;
  private Context context;

  public FlutterNetworkFactory(Context context) {
    this.context = context;
  }

  public NetworkHandler createNetwork() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29418);
    if (result.isSupported) {
      return (NetworkHandler) result.result;
    }
    return new FlutterNetwork(context);
  }

  @Override
  public Object create() {
    return createNetwork();
  }
}
