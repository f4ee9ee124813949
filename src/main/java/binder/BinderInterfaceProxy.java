/*
 * Turns an IBinder into a BinderInterface. asInterface prefers the in-process object registered
 * under DESCRIPTOR and otherwise wraps the binder in this proxy, whose asBinder hands the same
 * binder back unchanged.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Wraps a binder from another process as a BinderInterface, in the manner of an AIDL stub.
 */
public class BinderInterfaceProxy implements BinderInterface {
    /**
     * Must equal the descriptor the local object registers under, or queryLocalInterface misses
     * and in-process callers get a proxy instead.
     */
    public static final String DESCRIPTOR = "binder.BinderInterface";

    private final IBinder remote;

    /**
     * Package-private, so code outside package binder gets a proxy only through asInterface.
     */
    BinderInterfaceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * Returns null for a null binder, the local object when the binder lives in this process,
     * and otherwise a proxy around the remote binder.
     */
    public static BinderInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // A local object of another interface type fails this check and falls through to a proxy.
        if (local instanceof BinderInterface) {
            return (BinderInterface) local;
        }
        return new BinderInterfaceProxy(binder);
    }
}
