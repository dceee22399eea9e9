/*
 * Carries a check-code request made of a key, an int type and a validKey value, all set in the
 * single constructor. The CODE_TYPE constants give type values 1 to 4, but type is a plain int and
 * nothing limits it to those. VerifyCheckCodeRequestModel extends this with the code itself.
 */
package com.dalsalix.model.request;

public class GetCheckCodeRequestModel {
    /**注册**/
    public final static int CODE_TYPE_REGISTE=1;
    /**忘记密码**/
    public final static int CODE_TYPE_FORGETPWD=2;
    /**忘记私钥**/
    public final static int CODE_TYPE_FORGETPRIVATEKEY=3;
    /**注销**/
    public final static int CODE_TYPE_UNREGISTERUSERACCOUNT=4;

    private String key;
    public String getKey() {
        return key;
    }
    public void setKey(String key) {
        this.key = key;
    }
    private int type;
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }

    private String validKey;
    public String getValidKey() {
        return validKey;
    }
    public void setValidKey(String validKey) {
        this.validKey = validKey;
    }

    /**
     * The parameters map by position, not by name: validKeyType goes to type and validKeyValue
     * goes to validKey.
     */
    public GetCheckCodeRequestModel(String key,int validKeyType,String validKeyValue) {
        this.key = key;
        this.type=validKeyType;
        this.validKey=validKeyValue;
    }
}
