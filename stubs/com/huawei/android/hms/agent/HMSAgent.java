// Stand-in for the HMS agent (sign-in and billing services are not rebuilt here).
// Each call answers its handler at once. Sign-in finds no account and payment stays unpaid unless a
// test's own call sets an account or a paid result.
package com.huawei.android.hms.agent;

import android.app.Activity;

import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.hwid.handler.SignInHandler;
import com.huawei.android.hms.agent.hwid.handler.SignOutHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.huawei.hms.support.api.hwid.SignOutResult;
import com.huawei.hms.support.api.pay.PayResultInfo;

public final class HMSAgent {
    /** The code of a call that did not succeed: no account, or not paid. */
    public static final int FAILED = -1;

    private HMSAgent() {
    }

    public static boolean init(Activity activity) {
        return activity != null;
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        handler.onConnect(0);
    }

    public static void checkUpdate(Activity activity, CheckUpdateHandler handler) {
        handler.onResult(0);
    }

    public static final class Hwid {
        private static SignInHuaweiId account;

        /** For tests only: the account that the next sign-ins find; null for none. */
        public static void setAccount(SignInHuaweiId signedIn) {
            account = signedIn;
        }

        public static void signIn(boolean forceLogin, SignInHandler handler) {
            handler.onResult(account == null ? FAILED : 0, account);
        }

        public static void signOut(SignOutHandler handler) {
            handler.onResult(0, new SignOutResult());
        }
    }

    public static final class Pay {
        private static PayResultInfo paidResult;

        /** For tests only: the result that the next payments get; null leaves them unpaid. */
        public static void setPaidResult(PayResultInfo result) {
            paidResult = result;
        }

        public static void pay(PayReq request, PayHandler handler) {
            handler.onResult(paidResult == null ? FAILED : 0, paidResult);
        }
    }
}
