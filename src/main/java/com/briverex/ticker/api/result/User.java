/*
 * Serializable account record kept as a plain bean: each field is set and read through its own
 * accessor, with no validation. Only two methods do more than copy a field. getAccessToken
 * substitutes "default" when no token is set, and toString prints the fields but leaves out
 * needSetPassword.
 */
package com.briverex.ticker.api.result;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import org.joda.time.DateTime;

public class User implements Serializable {
    /**
     * Changing this value makes previously serialized User instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 8324398987735462960L;
    /**
     * 用户ID
     */
    private int id;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 微信Union ID
     */
    private String unionId;
    /**
     * 头像
     */
    private String avatar;
    /**
     * 昵称
     */
    private String nick;
    /**
     * 个人介绍
     */
    private String introduction;
    /**
     * 用户名
     */
    private String username;
    /**
     * 邮箱
     */
    private String email;
    /**
     * 密码
     */
    private String password;
    /**
     * 唯一标识码
     */
    private String uuid;
    /**
     * 访问token
     */
    private String accessToken;
    /**
     * The Joda timestamps stay null until a setter supplies them.
     */
    private DateTime deleteAt;
    private DateTime updateAt;
    private DateTime createAt;
    private Premium premium;
    /**
     * Boxed, so it can hold null as a third state besides true and false; unboxing a null into a
     * boolean throws NullPointerException.
     */
    private Boolean needSetPassword;

    public String getAccessToken() {
        // Never returns null: a null token becomes the literal "default", so callers cannot tell
        // an unset token from one whose value is "default". toString reads the field directly and
        // shows null instead.
        return accessToken == null ? "default" : accessToken;
    }

    public String getAvatar() {
        return avatar;
    }

    public DateTime getCreateAt() {
        return createAt;
    }

    public DateTime getDeleteAt() {
        return deleteAt;
    }

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public Boolean getNeedSetPassword() {
        return needSetPassword;
    }

    public String getNick() {
        return nick;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public Premium getPremium() {
        return premium;
    }

    public String getUnionId() {
        return unionId;
    }

    public DateTime getUpdateAt() {
        return updateAt;
    }

    public String getUsername() {
        return username;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateAt(DateTime createAt) {
        this.createAt = createAt;
    }

    public void setDeleteAt(DateTime deleteAt) {
        this.deleteAt = deleteAt;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setNeedSetPassword(Boolean needSetPassword) {
        this.needSetPassword = needSetPassword;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPremium(Premium premium) {
        this.premium = premium;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUpdateAt(DateTime updateAt) {
        this.updateAt = updateAt;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @NotNull
    @Override
    public String toString() {
        // String concatenation turns null fields into "null"; premium is printed through its own
        // toString.
        return "User{" +
                "id=" + id +
                ", phone='" + phone + '\'' +
                ", unionId='" + unionId + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nick='" + nick + '\'' +
                ", introduction='" + introduction + '\'' +
                ", username='" + username + '\'' +
                ", email='" + email + '\'' +
                ", password='" + password + '\'' +
                ", uuid='" + uuid + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", deleteAt=" + deleteAt +
                ", updateAt=" + updateAt +
                ", createAt=" + createAt +
                ", premium=" + premium +
                '}';
    }
}
