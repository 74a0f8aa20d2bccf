/*
 * Opens the system package installer for the APK at the path given as the first argument, then
 * ends the current process. On API 24 and above the file is shared as a FileProvider content URI,
 * and every activity that can handle the install intent is granted read access to it. Below that
 * level a plain file URI is used. The return value is null in every case, and a missing file only
 * produces a debug message.
 */
package com.belvidor.HuaWei.funs;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.belvidor.HuaWei.BaseFunction;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class AppInstall extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject ret = null;
        try {
            String apkfile = args[0].getAsString();
            // The authority is the package name plus ".fileprovider". If no matching provider is
            // declared, getUriForFile throws and the outer catch only logs the error.
            String fileprovider = context.getActivity().getPackageName()+".fileprovider";
            File f = new File(apkfile);
            DebugMsg(context, context.getActivity().getCacheDir().toString());
            DebugMsg(context, String.valueOf(context.getActivity().getExternalCacheDir()));
            if (!f.exists()) {
                DebugMsg(context, "文件不存在！" + apkfile);
            } else {
                try {
                    // Makes the file readable by all users so that the installer, which is another
                    // app, can open it. A false result or a SecurityException is only logged, and
                    // the install still goes ahead.
                    if (!f.setReadable(true, false)) {
                        DebugMsg(context, "设置权限失败" + apkfile);
                    }
                } catch (SecurityException e) {
                    DebugMsg(context, "设置权限失败" + apkfile);
                    e.printStackTrace();
                }
                Intent i = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK starts the installer in a task of its own.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // 标记apk来源为已知
                i.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE,
                        true);


                if (Build.VERSION.SDK_INT >= 24) { //API 24及以上通过FileProvider安装
                    Log.d("ANE", context.getActivity().getPackageName());

                    Uri apkUri = FileProvider.getUriForFile(context.getActivity(), fileprovider, f);

                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    i.setDataAndType(apkUri,  "application/vnd.android.package-archive");
                    // Looks up every activity that can handle this view intent and gives each one
                    // read permission on the content URI, on top of the grant flag set on the
                    // intent.
                    List<ResolveInfo> resInfoList = context.getActivity().getPackageManager()
                            .queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
                    if (resInfoList.size() > 0) {
                        Iterator<ResolveInfo> resInfoIterator = resInfoList.iterator();
                        while (resInfoIterator.hasNext()) {
                            ResolveInfo resolveInfo = resInfoIterator.next();
                            String packageName = resolveInfo.activityInfo.packageName;
                            context.getActivity().grantUriPermission(packageName, apkUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                    }
                }else //API 24以下，通用方式安装
                {
                    i.setDataAndType(Uri.parse("file://" + apkfile),
                            "application/vnd.android.package-archive");
                }


                Log.d("ane", "call: -------------------------------------------111-------------ane----------------------------------------");
                // Forces portrait orientation before the installer is launched.
                context.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                context.getActivity().startActivity(i);
                // The process is killed straight after startActivity, so the return below is never
                // reached on this path.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        } catch (Exception e) {
            DebugMsg(context, "出错了呀..." + e.getMessage());
            e.printStackTrace();
        }
        // ret is never assigned, so the caller gets null when the file is missing or an exception
        // was caught.
        return ret;
    }
}
