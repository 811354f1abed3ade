// Stand-in for XXPermissions' OnPermissionCallback: the result of XXPermissions.request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** permissions: those granted; allGranted: whether they are all that were asked for. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** permissions: those not granted. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
