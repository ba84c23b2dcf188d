/*
 * Carries the result of a login: an access token with its lifetime and type, the user's
 * identifiers and credential, a signature, a login count and a status code. Each field is set and
 * read only through its own accessor, with no validation or derived values. Keeping related fields
 * consistent, such as a token and its expiry, is left to the code that fills and reads the bean.
 */
package com.braveren.papaedu.bean;

public class LoginInfoBean {

    private String access_token;                // 访问令牌
    /**
     * Kept as a primitive long, so an unset value reads 0, which the bean cannot tell apart from a
     * real zero.
     */
    private long expires_in;                    // 有效时间
    private String openid;
    private String identification;              // 用户凭证
    private int login_count;                    // 登录次数
    private int status;                         // 状态
    private String sign;                        // 签名
    private String token_type;                  // 令牌类型
    private String uuid;                        // 用户UUID


    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public String getIdentification() {
        return identification;
    }

    public int getLogin_count() {
        return login_count;
    }

    public String getOpenid() {
        return openid;
    }

    public String getSign() {
        return sign;
    }

    public int getStatus() {
        return status;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setLogin_count(int login_count) {
        this.login_count = login_count;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
