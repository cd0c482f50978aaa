// Stand-in for Umeng Push (com.umeng.message.UmengBaseIntentService): the service that push
// messages are delivered to; each intent it is started with is handed to onMessage on its worker
// thread. No push channel delivers anything here; a test may start the service with an intent.
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class UmengBaseIntentService extends IntentService {

    public UmengBaseIntentService() {
        super("UmengBaseIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            onMessage(this, intent);
        }
    }

    protected void onMessage(Context context, Intent intent) {
    }
}
