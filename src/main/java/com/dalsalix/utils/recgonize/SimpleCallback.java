/*
 * Callback interface that hands a single string result back to the caller.
 */
package com.dalsalix.utils.recgonize;

public interface SimpleCallback {
	public void response(String result);
}
