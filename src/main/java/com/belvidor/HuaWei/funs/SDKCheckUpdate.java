/*
 * Starts an HMSAgent update check on the current activity and returns true as soon as the request
 * is made. The result code arrives later in the handler and is only written to the debug log, so
 * ActionScript never receives it.
 */
package com.belvidor.HuaWei.funs;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.belvidor.HuaWei.BaseFunction;

/// 检测升级
public class SDKCheckUpdate extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject ret = null;
        try {

            HMSAgent.checkUpdate(context.getActivity(), new CheckUpdateHandler() {
                @Override
                public void onResult(int rst) {
                    Log.d(TAG_INFO, "onConnect: " + rst);
                }
            });
            // True reflects only that checkUpdate returned without throwing, not the result of the
            // check.
            ret = FREObject.newObject(true);
        } catch (Exception e) {
            DebugMsg(context, "出错了呀..." + e.toString());
            e.printStackTrace();
        }
        return ret;
    }
}
