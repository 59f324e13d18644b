/*
 * Checks a runtime permission on an Activity and requests it only when it is not granted; the
 * answer comes back through the Activity's permission callback under the given request code.
 */
package com.briverex.ticker.util.ext

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * @param permission 待检测的权限
 * @param requestCode 权限请求码，用于区分权限的回调
 * 检测权限并动态请求权限
 */
fun Activity.requestPermissionIfMissing(
    permission: String,
    requestCode: Int = 1
) {
    // When the permission is already granted, no request is made, so no callback follows.
    if (!hasPermission(permission)) {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(permission),
            requestCode
        )
    }
}

/**
 * 检测是否具有某项权限
 */
fun Activity.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}
