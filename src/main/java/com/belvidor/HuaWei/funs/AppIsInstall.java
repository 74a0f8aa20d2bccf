/*
 * Reports whether a package whose name matches the first argument, ignoring case, is installed.
 * The result starts as false and stays false on no match or on a later exception; it is null only
 * if creating that default throws.
 */
package com.belvidor.HuaWei.funs;

import android.content.pm.PackageInfo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.belvidor.HuaWei.BaseFunction;

import java.util.List;

public class AppIsInstall extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject ret = null;
        try {
            ret = FREObject.newObject(false);
            String appId = args[0].getAsString();
            // A name shorter than three characters is treated as not installed and no lookup is
            // done; the length test already rejects empty names.
            if (!appId.isEmpty() && appId.length() >= 3) {
                // Scans the full installed list in order and stops at the first match.
                List<PackageInfo> pinfo = context.getActivity().getPackageManager().getInstalledPackages(0);
                for (int i = 0; i < pinfo.size(); i++) {
                    if (pinfo.get(i).packageName.equalsIgnoreCase(appId)) {
                        ret = FREObject.newObject(true);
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
