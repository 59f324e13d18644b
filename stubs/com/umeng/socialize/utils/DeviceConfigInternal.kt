// Stand-in for Umeng share's DeviceConfigInternal (no registry here serves Umeng share): only the
// application context its one caller (util/DeviceInfoExporter) reads. Not the library.
package com.umeng.socialize.utils

import android.content.Context
import com.blankj.utilcode.util.Utils

object DeviceConfigInternal {
    /** the application's context */
    val context: Context get() = Utils.getApp()
}
