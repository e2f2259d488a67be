// Stand-in for TakePhoto 4.1 (org.devio.takephoto.permission.InvokeListener).
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

/** Asked before each call on the TakePhoto proxy whether the permissions it needs are there. */
public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
