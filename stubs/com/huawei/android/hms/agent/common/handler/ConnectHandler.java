// Stand-in for the HMS agent (sign-in and billing services are not rebuilt here).
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
