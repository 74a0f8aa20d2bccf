// Stand-in for the HMS SDK (sign-in and billing services are not rebuilt here).
package com.huawei.hms.support.api.hwid;

public class SignOutResult {
}
