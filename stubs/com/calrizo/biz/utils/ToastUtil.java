// Stand-in for the Calrizo ad SDK's ToastUtil (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.biz.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short messages to the user.
 */
public class ToastUtil {
    public static void showToast(String message) {
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
    }
}
