// Stand-in for a library internal: Play Billing's AIDL BaseStub; named only by library-copy kinds of merged classes, no job of the app reaches it.
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BaseStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
