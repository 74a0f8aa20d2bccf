/*
 * Requests an HMSAgent sign-out and returns true once the request is made. The result later
 * reaches ActionScript as a single SDKSIGNOUT status event. Its level is "1" for a zero code with
 * a non-null result and "0" for anything else, so both outcomes share one event name.
 */
package com.belvidor.HuaWei.funs;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.hwid.handler.SignOutHandler;
import com.huawei.hms.support.api.hwid.SignOutResult;
import com.belvidor.HuaWei.AneExtension;
import com.belvidor.HuaWei.BaseFunction;

public class SDKSignOut extends BaseFunction {
    private final String SDKSIGNOUT = "SDKSIGNOUT";
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject ret = null;
        try {

            HMSAgent.Hwid.signOut(new SignOutHandler() {
                @Override
                public void onResult(int rtnCode, SignOutResult signOutResult) {
                    if (rtnCode == 0 && signOutResult != null) {
                        AneExtension.mAneContext.dispatchStatusEventAsync(SDKSIGNOUT, "1");
                    }else{
                        AneExtension.mAneContext.dispatchStatusEventAsync(SDKSIGNOUT, "0");
                    }
                }
            });
            ret = FREObject.newObject(true);
        } catch (Exception e) {
            // A throw from signOut is only logged: no SDKSIGNOUT event is sent, and the caller
            // gets null.
            DebugMsg(context, "出错了呀..." + e.toString());
            e.printStackTrace();
        }
        return ret;
    }
}
