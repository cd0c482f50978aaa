// Stand-in for the maker's WebSocket channel SDK: the service that holds the long-lived channel in
// its process. There is no channel host here, so it opens no connection and binds nothing; the
// app's messages go through g.a and the app's handlers take the messages handed to them.
package com.bytedance.common.wschannel.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class WsChannelService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
