/*
 * Asks ActivityManager to kill the background processes of the package named in the first
 * argument. It returns true once the request is made, and false when the name is shorter than
 * three characters or a later step throws.
 */
package com.belvidor.HuaWei.funs;

import android.app.ActivityManager;
import android.content.Context;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.belvidor.HuaWei.BaseFunction;

public class AppKill extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject ret = null;
        try {
            ret = FREObject.newObject(false);
            String appId = args[0].getAsString();
            if (!appId.isEmpty() && appId.length() >= 3) {
                ActivityManager manager = (ActivityManager)context.getActivity().getSystemService(Context.ACTIVITY_SERVICE);
                manager.killBackgroundProcesses(appId);
                // True only means the request was made; it does not confirm that any process was
                // running or was stopped.
                ret = FREObject.newObject(true);
            }
        } catch (Exception e) {
            DebugMsg(context, "出错了呀..." + e.toString());
            e.printStackTrace();
        }
        return ret;
    }
}
