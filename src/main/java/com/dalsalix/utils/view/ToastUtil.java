/*
 * Shows a short toast with the given text, and does nothing when the context is null.
 */
package com.dalsalix.utils.view;

import android.content.Context;
import android.widget.Toast;

/*******************************************************************************************************************
 *      功能：Toast工具
 */
public class ToastUtil {
    public static void showToast(Context curCon, String strData) {
        if (null != curCon) {
            Toast.makeText(curCon, strData, Toast.LENGTH_SHORT).show();
        }
    }
}
