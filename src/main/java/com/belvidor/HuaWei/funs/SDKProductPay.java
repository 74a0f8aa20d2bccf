package com.belvidor.HuaWei.funs;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.belvidor.HuaWei.BaseFunction;

public class SDKProductPay extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject ret = null;
        try {

            // Issues a connect request and returns true at once. The result code is only logged.
            HMSAgent.connect(context.getActivity(), new ConnectHandler() {
                @Override
                public void onConnect(int rst) {
                    Log.d(TAG_INFO, "onConnect: " + rst);
                }
            });
            ret = FREObject.newObject(true);
        } catch (Exception e) {
            DebugMsg(context, "出错了呀..." + e.toString());
            e.printStackTrace();
        }
        return ret;
    }
}
