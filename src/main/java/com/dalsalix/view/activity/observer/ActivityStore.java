/*
 * Keeps activities in a plain HashMap keyed by string, with package-private put, get, keys and
 * remove and a public clear.
 */
package com.dalsalix.view.activity.observer;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ActivityStore {
    private final HashMap<String, AppCompatActivity> mMap = new HashMap<>();


    final void put(String key, AppCompatActivity value) {
        // A second put under the same key replaces the earlier activity; the previous value
        // returned here is not used.
        AppCompatActivity oldValue = mMap.put(key, value);
    }

    final AppCompatActivity get(String key) {
        return mMap.get(key);
    }

    Set<String> keys() {
        // Returns a copy, so a caller can iterate it while entries are being removed.
        return new HashSet<>(mMap.keySet());
    }

    final void remove(String key) {
        mMap.remove(key);
    }

    public final void clear() {
        mMap.clear();
    }
}
