/*
 * Tracks which commands are currently in flight. Each entry is keyed by the command number as a
 * decimal string, and its value is the start time in milliseconds. One instance can be shared by
 * several device actions, so they all see the same table.
 */
package com.dalsalix.bean.action.function;

import java.util.Hashtable;

public class FunctionContext {
    private Hashtable<String, String> prosessingHashtable;

    public Hashtable<String, String> getProsessingHashtable() {
        if (prosessingHashtable == null) {
            prosessingHashtable = new Hashtable<>();
        }
        return prosessingHashtable;
    }

    public boolean isProcessing(int cmd) {
        String key = "" + cmd;
        return getProsessingHashtable().containsKey(key);
    }

    public void finishProcess(int cmd) {
        String key = "" + cmd;
        if (getProsessingHashtable().containsKey(key)) {
            getProsessingHashtable().remove(key);
        }
    }

    public void addProcessing(int cmd) {
        String key = "" + cmd;
        if (!getProsessingHashtable().containsKey(key)) {
            // A repeated add keeps the original start time rather than resetting it.
            getProsessingHashtable().put(key, "" + System.currentTimeMillis());
        }
    }
}
