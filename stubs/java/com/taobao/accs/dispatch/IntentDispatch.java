// Stand-in for Taobao ACCS's IntentDispatch (push SDK not served): hands an intent to the named
// component, starting it as a service when the class is one and broadcasting it otherwise.
package com.taobao.accs.dispatch;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

public final class IntentDispatch {
    private IntentDispatch() {
    }

    public static void dispatchIntent(Context context, Intent intent, String className) {
        intent.setClassName(context, className);
        Class<?> target;
        try {
            target = Class.forName(className);
        } catch (ClassNotFoundException e) {
            target = null;
        }
        if (target != null && Service.class.isAssignableFrom(target)) {
            context.startService(intent);
        } else {
            context.sendBroadcast(intent);
        }
    }
}
