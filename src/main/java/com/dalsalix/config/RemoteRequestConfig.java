/*
 * Holds request timeouts. The IOCTL values are 10,000, 30,000 and 60,000 (1000 times a count),
 * while REQUEST_TIMEOUT is a bare 30.
 */
package com.dalsalix.config;

public class RemoteRequestConfig {

    public final static int REQUEST_TIMEOUT = 30;  //基本请求超时时间；如有需要可以在web请求接口内再单独设置；

    public final static int SEND_IOCTL_TIMEOUT = 1000 * 10;  //IOCTL 默认超时时间

    public final static int SEND_IOCTL_TIMEOUT_LONG = 1000 * 30;  //IOCTL 较长超时时间

    public final static int SEND_IOCTL_CHECK_SERVER_TIMEOUT = 1000 * 60;  //IOCTL 检测服务器超时时间
}
