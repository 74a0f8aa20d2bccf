// Stand-in for the HMS agent (sign-in and billing services are not rebuilt here).
package com.huawei.android.hms.agent.hwid.handler;

import com.huawei.hms.support.api.hwid.SignOutResult;

public interface SignOutHandler {
    void onResult(int rtnCode, SignOutResult signOutResult);
}
