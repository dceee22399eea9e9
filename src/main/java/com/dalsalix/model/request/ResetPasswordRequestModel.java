/*
 * Holds a forgotten-password reset: the account e-mail, the new password in pwd, and the e-mail
 * check code with the codeValidKey it was asked with. All four fields start null.
 */
package com.dalsalix.model.request;

/**
 * Body of POST Api/UserPassword/ForgetPwd.
 */
public class ResetPasswordRequestModel {
    private String email;
    /**
     * Named pwd, not password, unlike the register and login models.
     */
    private String pwd;
    private String code;
    private String codeValidKey;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeValidKey() {
        return codeValidKey;
    }

    public void setCodeValidKey(String codeValidKey) {
        this.codeValidKey = codeValidKey;
    }
}
