// Stand-in for Aliyun push's NotificationActivity (push SDK not served): the activity that
// notification-open intents are addressed to from Android S on.
package com.aliyun.ams.emas.push;

import android.app.Activity;

public class NotificationActivity extends Activity {
}
