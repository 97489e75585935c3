// Stand-in for Aliyun push's MsgService (push SDK not served): the service that notification
// intents are addressed to; it binds nothing.
package com.aliyun.ams.emas.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MsgService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
