// Stand-in for the maker's default Flutter network module (com.bytedace.flutter.defaultnetwork),
// which the Flutter network plugin loads by name when no "protocol_network" is registered: it
// makes the app's own Flutter network (FlutterNetwork, through FlutterNetworkFactory).
package com.bytedace.flutter.defaultnetwork;

import android.content.Context;

import com.renrazo.flutter.network.FlutterNetworkFactory;

public class DefaultNetworkFactory extends FlutterNetworkFactory {
    public DefaultNetworkFactory(Context context) {
        super(context);
    }
}
