/*
 * Holds two fixed 16-character strings, a key and an IV, for encrypting shared passwords.
 */
package com.dalsalix.config;

public class SecurityConst {
    public static final String SHARE_CBC_KEY = "SHARE_CBC_KEY___";  /**SharePass加密的key; 该值长度必须为16位**/

    public static final String SHARE_CBC_IV = "SHARE_CBC_IV____";    /**SharePass加密的iv; 该值长度必须为16位**/

}
