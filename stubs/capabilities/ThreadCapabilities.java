// Stand-in for Realm Java's internal Capabilities of a thread: change notifications reach only a
// thread with a Looper.
package capabilities;

import android.os.Looper;

public final class ThreadCapabilities {

    public void checkCanDeliverNotification(String message) {
        if (Looper.myLooper() == null) {
            throw new IllegalStateException(message);
        }
    }
}
