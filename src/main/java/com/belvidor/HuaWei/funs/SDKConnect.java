/*
 * Asks HMSAgent to connect using the current activity and returns true once the request is made
 * without throwing. The connect result code reaches the handler later and is only logged, so
 * ActionScript never learns it.
 */
package com.belvidor.HuaWei.funs;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.belvidor.HuaWei.BaseFunction;

public class SDKConnect extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject ret = null;
        try {

            HMSAgent.connect(context.getActivity(), new ConnectHandler() {
                @Override
                public void onConnect(int rst) {
                    Log.d(TAG_INFO, "onConnect: " + rst);
                }
            });
            // A throw from connect is logged through DebugMsg, and the caller then gets null.
            ret = FREObject.newObject(true);
        } catch (Exception e) {
            DebugMsg(context, "出错了呀..." + e.toString());
            e.printStackTrace();
        }
        return ret;
    }
}
