package binder;

import android.os.IInterface;

/**
 * A remote interface that LayoutHelpers.readBinderInterface reads back from a reply parcel.
 */
public interface BinderInterface extends IInterface {
}
