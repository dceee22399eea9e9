/*
 * Lists the integer result codes shared across requests. OK is 0, client-side failures are
 * negative, client and server-to-server outcomes sit at 9990 to 10000, and the web API's codes are
 * grouped by range: 1xx camera, 2xx account, 3xx cloud, 400 and 500 validation and server, 6xx
 * check codes, and 704 key. getStatusCodeString turns a code into a user-facing string looked up
 * through the application context.
 */
package com.dalsalix.config;

import com.dalsalix.app.App;
import com.dalsalix.commonlib.R;

/**
 * Http错误码
 */

public class HttpResponseCodeConst {

    //成功
    public final static int OK = 0;

    /**
     * Only NetWorkError (-101) maps to the no-network message; every other code, OK and all API
     * codes included, falls through to the data-format message. E.g. 205 returns the data-format
     * text, not a token message.
     */
    public static String getStatusCodeString(int code) {
        switch (code) {
            case NetWorkError:
                return App.getContext().getString(R.string.dialog_msg_no_network);
        }
        return App.getContext().getString(R.string.tip_data_format_error);
    }

    // ------------------------------- 基本错误码 --------------------------------------------------------

    public final static int RequestFailed = -100;
    /**
     * Serves as a switch case label in getStatusCodeString, so it must remain a compile-time
     * constant.
     */
    public final static int NetWorkError = -101;
    public final static int RequestTimeOut = -102;

    public final static int AuthFailed = -103;
    public final static int AuthError = -104;

    public final static int RespDataError = -501;
    public final static int NeedLoginContext = -504;

    public final static int UnKnow = 9999;

    //客户端取消
    public static final int ClientCancle = 10000;

    //s2s请求P2P服务器失败
    public final static int RequestP2PServerFailed = 9990;

    //s2s请求portal服务器失败
    public final static int RequestCloudServerFailed = 9991;

    //服务端请求成功, 业务失败
    public final static int ServerRequestSuccessBllLFailied = 9992;

    //------------------------------WEB API 错误码 ---------------------------------------------------------

    /**
     * 服务器错误
     */
    public final static int ServerErrors = 500;
    /**
     * 验证错误
     */
    public final static int ValidationErrors = 400;
    /**
     * 用户,邮箱或者密码错误
     */
    public final static int EmailOrPasswordError = 201;
    /**
     * 邮箱已存在
     */
    public final static int EmailExist = 202;
    /**
     * 密码错误
     */
    public final static int PasswordError = 203;
    /**
     * 邮箱不存在
     */
    public final static int EmailNotExist = 204;
    /**
     * Token,过期失效
     */
    public final static int TokenError = 205;
    /**
     * 账户已被锁定
     */
    public final static int AccountLocked = 206;

    /**
     * 发送邮箱过于频繁
     */
    public final static int SendEmailTooOften = 207;

    /**
     * 相机连接断开
     */
    public final static int CameraDisConnect = 101;
    /**
     * 相机密码错误
     */
    public final static int CameraPasswordError = 102;
    /**
     * 相机不存在
     */
    public final static int CameraNoFound = 103;

    /**
     * 相机存在相同数据
     */
    public final static int CameraReAdd = 104;

    /**
     * 该相机已被其他人绑定
     */
    public final static int CameraBindByOther = 105;

    /**
     * 修改密码失败
     */
    public final static int ChangePasswordFailed = 106;

    /**
     * 该相机未分享给此用户
     */
    public final static int CameraNoShareThisUser = 107;

    /**
     * 相机共享给自己
     */
    public final static int ShareSelf = 108;

    /**
     * 云服务未过期
     */
    public final static int CloudNotExpire = 301;

    /**
     * 当前服务不存在
     */
    public final static int ServiceNotExist = 302;

    /**
     * 开启云服务失败
     */
    public final static int CloudOpenFailed = 303;

    /**
     * 验证码过期
     */
    public final static int CodeExpired = 600;

    /**
     * 验证码错误
     */
    public final static int CodeError = 601;

    /**
     * 加密的key出错
     */
    public final static int EncryptKeyInvalid = 704;
}
