package com.dalsalix.config;

/**
 * Host constants end without "/". The Api paths start without one, while the two json paths start
 * with "/". Any change to either form must fit how host and path are joined.
 */
public class EndPointConst {

    /***用户账号相关***/
    /**获取验证码**/
    public static final String REQUEST_URL_GET_CHECK_CODE_PATH = "Api/Code/";
    /**验证验证码**/
    public static final String REQUEST_URL_VERIFY_CHECK_CODE_PATH = "Api/Code/Check";
    /**检测用户是否存在**/
    public static final String REQUEST_URL_ACCOUNT_CHECK_EXSIT_PATH = "Api/UserAccount/Exist";
    /**用户注册**/
    public static final String REQUEST_URL_ACCOUNT_REGISTER_PATH = "Api/UserAccount/";
    /**忘记密码重置密码**/
    public static final String REQUEST_URL_ACCOUNT_FORGET_PASSWORD_RESET_PATH = "Api/UserPassword/ForgetPwd";

    /***用户信息相关***/
    /**获取用户相机列表**/
    public static final String REQUEST_URL_GET_CAMERAS_PATH = "Api/User/Cameras";
    /**用户登陆**/
    public static final String REQUEST_URL_USER_LOGIN_PATH = "Api/UserAccount/token";
    /**用户注销**/
    public static final String REQUEST_URL_USER_LOGOUT_PATH = "Api/User/Logout";
    /**更新Token**/
    public static final String REQUEST_URL_USER_REFRESH_TOKEN_PATH = "Api/UserInfo/RequestToken";
    /**获取用户信息**/
    public static final String REQUEST_URL_USER_GET_INFO_PATH = "Api/UserInfo/";
    /**编辑用户基本信息**/
    public static final String REQUEST_URL_USER_EDIT_BASIC_INFO_PATH = "Api/UserInfo/Edit";
    /**修改用户头像**/
    public static final String REQUEST_URL_USER_EDIT_HEAD_PATH = "Api/UserInfo/EditHead";
    /**更新设备Push通知Token**/
    public static final String REQUEST_URL_USER_UPDATE_PUSH_TOKEN_PATH = "Api/User/PushToken";
    /**修改用户密码**/
    public static final String REQUEST_URL_USER_CHANGE_PASSWORD_PATH = "Api/UserPassword/Change";


    /***相机相关***/
    /**添加相机**/
    public static final String  REQUEST_URL_CAMERA_ADD_PATH = "Api/Camera/";
    /**编辑相机**/
    public static final String  REQUEST_URL_CAMERA_EDIT_PATH = "Api/Camera/Edit";
    /**删除相机**/
    public static final String  REQUEST_URL_CAMERA_DELETE_PATH = "Api/Camera/Delete";

    /***云服务相关***/
    /**开通或保存云相机定时任务**/
    public static final String REQUEST_URL_CAMERA_SET_CLOUD_INFO_PATH = "Api/Camera/CloudInfo";
    /**获取云相机信息**/
    public static final String REQUEST_URL_CAMERA_GET_CLOUD_INFO_PATH = "Api/Camera/GetCloudInfo";
    /**获取云服务请求域名及端口**/
    public static final String REQUEST_URL_GET_APP_CONFIG_PATH = "/app/SmartHome/config.json";
    /**获取app下载信息及公告信息**/
    public static final String REQUEST_URL_GET_REMOTE_NOTIFY_PATH = "/app/SmartHome/notify.json";
    /**获取事件消息列表**/
    public static final String REQUEST_URL_CLOUD_GET_RECORD_LIST_PATH = "Api/CloudCameras/GetEventMsgList";
    /**获取有事件的天数列表**/
    public static final String REQUEST_URL_CLOUD_GET_RECORD_DATE_LIST_PATH = "Api/CloudCameras/GetEventDateList";
    /**开通云用户重置云服务密钥**/
    public static final String REQUEST_URL_CLOUD_RESET_PRIVATE_KEY_PATH = "Api/UserPassword/ResetPrivateKey";
    /**删除云服务录像**/
    public  static final String REQUEST_URL_CLOUD_DELETE_RECORDS_PATH = "Api/CloudCameras/DeleteRecords";


    /***相机分享相关***/
    /**生成分享秘钥**/
    public static final String REQUEST_URL_SHARE_CAMERA_GET_SECRET_PATH = "Api/CameraShare/ShareSecret";
    /**分享相机给其他人**/
    public static final String REQUEST_URL_SHARE_CAMERA_TO_USER_PATH = "Api/CameraShare";
    /**获取相机被分享的用户列表**/
    public static final String REQUEST_URL_SHARE_CAMERA_USER_LIST_PATH = "Api/CameraShare/Users";
    /**获取分享用户相机信息**/
    public static final String REQUEST_URL_CAMERA_GET_SHARE_FROM_PATH = "Api/Camera/GetCameraInfo";
    /**编辑共享相机名称**/
    public static final String REQUEST_URL_SHARE_CAMERA_EDIT_NAME_PATH = "Api/CameraShare/EditShareName";
    /**删除共享相机**/
    public static final String REQUEST_URL_SHARE_CAMERA_DELETE_PATH = "Api/CameraShare/Delete";

    /***设备消息推送***/
    /**获取App的设备推送状态**/
    public static final String REQUEST_URL_CAMERA_GET_PUSH_STATE_PATH = "Api/Camera/GetPushState";
    /**打开App的设备推送**/
    public static final String REQUEST_URL_CAMERA_PUSH_OPEN_PATH = "Api/Camera/PushOpen";
    /**关闭App的设备推送**/
    public static final String REQUEST_URL_CAMERA_PUSH_CLOSE_PATH = "Api/Camera/PushClose";

    /** 打开局域网相机的设备推送 **/
    public static final String REQUEST_URL_LOCAL_CAMERA_PUSH_OPEN_PATH = "setswitch";
    /** 关闭局域网相机的设备推送 **/
    public static final String REQUEST_URL_LOCAL_CAMERA_PUSH_CLOSE_PATH = "setswitch";
    /** 获取局域网相机的设备推送 **/
    public static final String REQUEST_URL_LOCAL_CAMERA_PUSH_GET_STATE_PATH = "getswitch";


    /** 公开的用户Api **/
    public static final String REQUEST_URL_USER_API_HOST = "https://api.vendor.example";

    /** 公开的云服务Api **/
    public static final String REQUEST_URL_CLOUD_API_HOST = "https://storage.api.vendor.example";

    /** 局域网相机推送Api **/
    public static final String REQUEST_URL_LOCAL_CAMERA_PUSH_HOST = "http://203.0.113.10:5000";

    /**
     * Prefix shared by most paths in this class.
     */
    public static final String REQUEST_URL_PATH_PRE = "Api/";

    /**
     * The two json paths above begin with "/", so they can follow this host directly.
     */
    public static final String REQUEST_URL_GET_APP_CONFIG_HOST = "https://www.vendor.example";

    /***OTA***/

    /** OTA 升级 update cameraInfo*/
    public static final String REQUEST_URL_OTA_GET_NEW_FIRM_PATH = "Api/openapi/ota";

    /** Phone push token sync*/
    public static final String REQUEST_URL_PHONE_UPDATE_PUSH_TOKEN_PATH = "Api/openapi/PushToken";


       /** 局域网相机信息与数据同步*/
    public static final String REQUEST_URL_LOCALCAMERA_UPDATE_PATH = "Api/openapi/UpdateCameraInfo";

    /** Camera IPCName Set*/
    public static final String REQUEST_URL_LOCAL_CAMERA_SET_IPCNAME = "set";

    /**
     * Setting (Java system property) naming one server, e.g. "http://127.0.0.1:18080", that
     * stands for every host above and the web pages.
     * Unset, the given hosts stay. It is read on every call, so it may be set at any time.
     */
    public static final String SERVER_PROPERTY = "dalsalix.server";

    public static String getServer() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return null;
        }
        server = server.trim();
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server;
    }

    /** The given host constant, or the setting's server when it is set. */
    public static String host(String givenHost) {
        String server = getServer();
        return server == null ? givenHost : server;
    }

    /**
     * An absolute http(s) url with its scheme, host and port replaced by the setting's server when
     * it is set; path and query stay. Other urls, and all urls when unset, come back unchanged.
     */
    public static String resolve(String url) {
        String server = getServer();
        if (server == null || url == null || !url.regionMatches(true, 0, "http", 0, 4)) {
            return url;
        }
        int start = url.indexOf("://");
        if (start < 0) {
            return url;
        }
        int end = start + 3;
        while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) {
            end++;
        }
        String rest = url.substring(end);
        return server + (rest.startsWith("/") ? rest : "/" + rest);
    }


}
