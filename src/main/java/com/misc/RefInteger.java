package com.misc;

/**
 * A mutable int passed where a codec keeps its running state between calls.
 */
public class RefInteger {
    public int value;

    public RefInteger(int value) {
        this.value = value;
    }
}
