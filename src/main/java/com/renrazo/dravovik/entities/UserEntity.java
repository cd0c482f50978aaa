package com.renrazo.dravovik.entities;

import com.renrazo.dravovik.model.nano.AudioVipInfo;
import com.renrazo.dravovik.model.nano.FusionVipInfo;
import com.renrazo.dravovik.model.nano.RespOfUserDetail;

/**
 * The signed-in user: ids (oldUserId is the id of the account before it was merged), profile
 * (nick name, avatar, gender, birthday, phone, bound WeChat account), level and milestone, the
 * VIP states and whether the account is new.
 */
public class UserEntity {
    public String userId = "";
    public String oldUserId = "";
    public String nickName = "";
    public String avatarUrl = "";
    public int gender;
    public String birthday = "";
    public String phone = "";
    public int levelId;
    public int mileStoneId;
    public boolean newUser;
    public WechatConnectInfoEntity wechatConnectInfo;
    public AudioVipInfo vipInfo;
    public AudioVipInfo audioVipInfo;
    public FusionVipInfo fusionVipInfo;

    public UserEntity() {
    }

    /** The login_type the user detail request is sent with. */
    public static int buildRequestParams() {
        return UserDetailConvert.loginTypeDefault;
    }

    /** The user a user detail response describes, or null when it has none. */
    public static UserEntity fromResp(RespOfUserDetail resp) {
        return UserDetailConvert.toUserEntity(resp);
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPhone() {
        return phone;
    }

    public WechatConnectInfoEntity getWechatConnectInfo() {
        return wechatConnectInfo;
    }

    public void setWechatConnectInfo(WechatConnectInfoEntity wechatConnectInfo) {
        this.wechatConnectInfo = wechatConnectInfo;
    }

    public AudioVipInfo getVipInfo() {
        return vipInfo;
    }
}
