// Stand-in for jph TakePhoto (not served by any registry): asked before each TakePhoto call
// whether it may run now (usually through PermissionManager.checkPermission).
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
