/*
 * Initializes HMSAgent with the current activity and passes whatever HMSAgent.init returns back to
 * ActionScript. If the call throws, the result is null.
 */
package com.belvidor.HuaWei.funs;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.huawei.android.hms.agent.HMSAgent;
import com.belvidor.HuaWei.BaseFunction;

public class SDKInit extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject ret = null;
        try {

            ret = FREObject.newObject(HMSAgent.init(context.getActivity()));
        } catch (Exception e) {
            DebugMsg(context, "出错了呀..." + e.toString());
            e.printStackTrace();
        }
        return ret;
    }
}
