/*
 * Declares no members of its own and only extends Android's IInterface binder type.
 */
package app.service.binder;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {
}
