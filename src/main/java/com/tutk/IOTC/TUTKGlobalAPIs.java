/*
 * Loads the TUTKGlobalAPIs native library when the class is first initialized. If loading fails,
 * the error is only printed, so a later call to the native method throws UnsatisfiedLinkError.
 */
package com.tutk.IOTC;

public class TUTKGlobalAPIs {
    public static native int TUTK_SDK_Set_License_Key(String str);

    static {
		try {
            System.loadLibrary("TUTKGlobalAPIs");
        } catch (UnsatisfiedLinkError e) {
            System.out.println("loadLibrary(TUTKGlobalAPIs)," + e.getMessage());
		}
	}
}
