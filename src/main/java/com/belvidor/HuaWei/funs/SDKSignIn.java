/*
 * Starts an HMSAgent sign-in, passing the first argument's boolean straight to signIn, and returns
 * true once the request is made. The later result is sent through AneExtension.mAneContext.
 * SDKSIGNIN_SUCCESS carries a JSON object with openId, unionId, displayName and photoUrl, and
 * SDKSIGNIN_FAIL carries the return code as text.
 */
package com.belvidor.HuaWei.funs;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.hwid.handler.SignInHandler;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.belvidor.HuaWei.AneExtension;
import com.belvidor.HuaWei.BaseFunction;

import java.util.HashMap;

import org.json.JSONObject;

public class SDKSignIn extends BaseFunction {
    private final String SDKSIGNIN_SUCCESS = "SDKSIGNIN_SUCCESS";
    private final String SDKSIGNIN_FAIL = "SDKSIGNIN_FAIL";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject ret = null;
        try {
            HMSAgent.Hwid.signIn(args[0].getAsBool(), new SignInHandler() {
                @Override
                public void onResult(int rtnCode, SignInHuaweiId signInResult) {
                    // Success needs both a zero code and a non-null account; in every other case
                    // only the code is sent.
                    if (rtnCode == 0 && signInResult != null) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("openId", signInResult.getOpenId());
                        map.put("unionId", signInResult.getUnionId());
                        map.put("displayName", signInResult.getDisplayName());
                        map.put("photoUrl", signInResult.getPhotoUrl());
                        JSONObject json = new JSONObject(map);
                        AneExtension.mAneContext.dispatchStatusEventAsync(SDKSIGNIN_SUCCESS, json.toString());
                    }else{
                        AneExtension.mAneContext.dispatchStatusEventAsync(SDKSIGNIN_FAIL, String.valueOf(rtnCode));
                    }
                }
            });
            ret = FREObject.newObject(true);
        } catch (Exception e) {
            // Unlike the other functions here, a throw is also reported as SDKSIGNIN_FAIL, but
            // with the exception text instead of a numeric code, so listeners must handle both
            // forms. The call itself then returns null.
            AneExtension.mAneContext.dispatchStatusEventAsync(SDKSIGNIN_FAIL, e.toString());
            e.printStackTrace();
        }
        return ret;
    }
}
