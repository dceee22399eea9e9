/*
 * Holds the action name strings for camera events: init start and end, a full refresh, a
 * single-item refresh and an alarm event.
 */
package com.dalsalix.config;

public class ActionNameConst {

    public static final String ACTION_CAMERA_INIT_START = "camera_init_start";
    public static final String ACTION_CAMERA_INIT_END = "camera_init_end";
    public static final String ACTION_CAMERA_REFRESH = "camera_refresh";
    public static final String ACTION_CAMERA_REFRESH_ONE_ITEM = "camera_refresh_one_item";
    public static final String ACTION_CAMERA_ALARM_EVENT = "camera_alarm_event_one_item";
}
