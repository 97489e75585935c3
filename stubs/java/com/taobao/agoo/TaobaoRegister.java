// Stand-in for Taobao Agoo's TaobaoRegister (push SDK not served; no push cloud can be reached):
// a message's click or dismissal is reported to the log instead of the cloud.
package com.taobao.agoo;

import android.content.Context;

import com.taobao.accs.utl.ALog;

public final class TaobaoRegister {
    private TaobaoRegister() {
    }

    public static void clickMessage(Context context, String messageId, String extData) {
        ALog.i("TaobaoRegister", "click message " + messageId);
    }

    public static void dismissMessage(Context context, String messageId, String extData) {
        ALog.i("TaobaoRegister", "dismiss message " + messageId);
    }
}
