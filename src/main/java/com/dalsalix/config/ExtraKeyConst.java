/*
 * Collects the string keys for putting values into and reading them from intent extras. The sender
 * and the receiver must use the same constant for a value to arrive.
 */
package com.dalsalix.config;

public class ExtraKeyConst {
    public static final String EXTRAS_KEY_DATA = "data";
    public static final String EXTRAS_KEY_FROM = "from";

    public static final String EXTRAS_KEY_CHECKCODE_EMAIL = "CHECK_CODE_EMAIL";
    public static final String EXTRAS_KEY_CHECKCODE_TYPE = "CHECK_CODE_TYPE";
    public static final String EXTRAS_KEY_CHECKCODE_VALIDKEY = "CHECK_CODE_VALIDKEY";
    public static final String EXTRAS_KEY_CHECKCODE_CODE = "CHECK_CODE_CODE";
    public static final String EXTRAS_KEY_REGISTER_FIRSTNAME = "REGISTER_FIRSTNAME";
    /**
     * The stored strings, not the constant names, must match across screens: here EXTRA_KEY_UID is
     * "camera_uid" and EXTRA_KEY_FILE_PATH is "record_file_path".
     */
    public static final String EXTRA_KEY_UID = "camera_uid";
    public static final String EXTRA_ALARM_EVENT_ID = "camera_alarm_event_id";
    public static final String EXTRA_KEY_MODEL = "camera_model";
    public static final String EXTRA_KEY_PLAY_TYPE = "camera_play_type";
    public static final String EXTRA_KEY_PLAY_TIME = "camera_play_time";
    public static final String EXTRA_KEY_FILE_PATH = "record_file_path";
}
