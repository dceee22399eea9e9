/*
 * Names the preference file and the string keys under which login tokens, the signed-in user's
 * profile fields, the guide flag and the ad-hiding flag are stored.
 */
package com.dalsalix.config;

public class SPKeyConst {

    /**
     * Stored values live under this file name, so renaming it leaves all earlier data unread.
     */
    public static final String PRFS_PATH = "smarthome_share_prefs";

    /**
     * Changing any key string in this class makes values saved under the old string unreachable;
     * here the key is "hideads1", not "ADS_HIDE".
     */
    public static final String ADS_HIDE = "hideads1";

    public static final String IS_SHOW_GUIDE = "IS_SHOW_GUIDE";

    public static final String LOGIN_TOKEN_REQUEST = "login_request_token";      // 请求Token密钥

    public static final String LOGIN_TOKEN_REFRESH = "login_refresh_token";      // 请求刷新Token密钥

    public static final String LOGIN_USER_ACCOUNT = "login_user_account";        // 登陆的账号对象, 长时间缓存, 使用Json对于的对象

    public static final String LOGIN_USER_ID = "login_user_id";                  // 登陆后的用户ID

    public static final String LOGIN_USER_TYPE = "login_user_type";              // 登陆后的用户类型

    public static final String LOGIN_USER_FIRSTNAME = "login_user_firstname";    // 用户的名

    public static final String LOGIN_USER_LASTNAME = "login_user_lastname";      // 用户的姓

    public static final String LOGIN_USER_EMAIL = "login_user_email";            // 用户的邮箱

    public static final String LOGIN_USER_PHONE = "login_user_phone";            // 用户的电话

    public static final String LOGIN_USER_REGION = "login_user_region";          // 用户登陆的地址位置

    public static final String LOGIN_USER_GENDER = "login_user_gender";          // 用户的性别

    public static final String LOGIN_USER_RELATEDID = "login_user_relatedid";    // 云服务用户时用户的RelatedId

    public static final String USER_PRIVATE_KEY_ROOT_CLOUD = "user_private_key_root_cloud";
}
