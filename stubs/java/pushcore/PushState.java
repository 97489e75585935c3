// Stand-in for the Aliyun push SDK's notification state (push SDK not served): the intent action
// of its message service, the receiver class that opened/removed callbacks go to (none: they are
// broadcast), its log, and the running notification id.
package pushcore;

import com.taobao.accs.utl.ALog;

import java.util.Random;

public final class PushState {
    public static final String action = "com.aliyun.ams.emas.push.action.NOTIFICATION";
    public static Class<?> receiverClass;
    public static final Log log = new Log();
    public static int notificationId;
    public static Random random;

    private PushState() {
    }

    public static final class Log {
        public void d(String message) {
            ALog.d("MPS", message);
        }

        public void i(String message) {
            ALog.i("MPS", message);
        }
    }
}
