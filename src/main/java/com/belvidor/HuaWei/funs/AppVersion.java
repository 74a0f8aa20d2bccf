/*
 * Finds an installed package by name, ignoring case, and returns its version. That is the
 * versionName string when versionCode is above 10000, and the integer versionCode otherwise. The
 * default result is 0, which is kept when no argument is given, the name is under three
 * characters, no package matches, or a later step throws.
 */
package com.belvidor.HuaWei.funs;

import android.content.pm.PackageInfo;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.belvidor.HuaWei.BaseFunction;

import java.util.List;

public class AppVersion extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject ret = null;
        try {
            String appId = "";
            ret = FREObject.newObject(0);
            if (args.length > 0){
                // The argument may be a plain string or an array whose first element is the
                // package name; any other array elements are ignored.
                if (args[0] instanceof FREArray) {
                    appId = ((FREArray)args[0]).getObjectAt(0).getAsString();
                }else{
                    appId = args[0].getAsString();
                }
            }else{
                DebugMsg(context, "错误的参数");
            }

            if (!appId.isEmpty() && appId.length() >= 3) {
                List<PackageInfo> pinfo = context.getActivity().getPackageManager().getInstalledPackages(0);
                for (int i = 0; i < pinfo.size(); i++) {
                    if (pinfo.get(i).packageName.equalsIgnoreCase(appId)) {
                        // For example, versionCode 20301 with versionName "2.3.1" returns "2.3.1",
                        // while versionCode 42 returns 42. The caller can therefore receive either
                        // a string or a number.
                        if (pinfo.get(i).versionCode > 10000) {
                            ret = FREObject.newObject(pinfo.get(i).versionName);
                        } else {
                            ret = FREObject.newObject(pinfo.get(i).versionCode);
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            DebugMsg(context, "出错了呀..." + e.toString());
            e.printStackTrace();
        }
        return ret;
    }
}
