package com.dalsalix.utils.data;

import static org.junit.Assert.*;

import org.junit.Test;

public class StringUtilsTest {
    @Test
    public void takesTheUidOutOfALabel() {
        assertEquals("ABCDEFGHJKLMNPRS1111", StringUtils.takeInnerUid("uid: ABCDEFGHJKLMNPRS1111"));
        assertNull(StringUtils.takeInnerUid("short"));
    }
}
