// Stand-in for the HMS SDK (sign-in and billing services are not rebuilt here).
package com.huawei.hms.support.api.hwid;

/** A signed-in account. */
public class SignInHuaweiId {
    private final String openId;
    private final String unionId;
    private final String displayName;
    private final String photoUrl;

    public SignInHuaweiId(String openId, String unionId, String displayName, String photoUrl) {
        this.openId = openId;
        this.unionId = unionId;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
