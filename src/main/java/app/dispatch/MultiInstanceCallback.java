/*
 * Defines a one-method Binder interface that carries a string array across processes under the
 * androidx.room invalidation-callback descriptor. Stub turns incoming transaction code 1 into an
 * onInvalidated call, and Proxy packs the same call into a parcel for a remote binder.
 */
package app.dispatch;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceCallback extends IInterface {
    void onInvalidated(String[] strArr) throws RemoteException;

    public static abstract class Stub extends Binder implements MultiInstanceCallback {
        public Stub() {
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // User-defined transaction codes, 1 through 16777215, must carry the matching
            // interface token. Other codes skip the check.
            if (i >= 1 && i <= 16777215) {
                parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
            }
            // 1598968902 is Binder's interface-descriptor query, answered here with the descriptor
            // string.
            if (i == 1598968902) {
                parcel2.writeString("androidx.room.IMultiInstanceInvalidationCallback");
                return true;
            } else if (i != 1) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                onInvalidated(parcel.createStringArray());
                return true;
            }
        }

        public static final class Proxy implements MultiInstanceCallback {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onInvalidated(String[] strArr) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    parcel.writeStringArray(strArr);
                    // Flag 1 makes the call one-way, so no reply parcel is needed and the caller
                    // does not wait for onInvalidated to finish. The parcel is recycled even if
                    // transact throws.
                    this.remote.transact(1, parcel, (Parcel) null, 1);
                } finally {
                    parcel.recycle();
                }
            }
        }
    }
}
