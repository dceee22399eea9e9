/*
 * Holds how long ads stay hidden: 30*24*60*60*500 = 1,296,000,000, which is 15 days in
 * milliseconds and fits within int.
 */
package com.dalsalix.config;

public class ParamConst {
    public final static int ADS_HIDE_TIMEOUT = 30*24*60*60*500; //15天
}
