/*
 * An extension context that exposes the permission functions to ActionScript. getFunctions maps
 * the names AppCheckPermission and AppRequestPermissions to function objects, and the runtime
 * routes each call by that name. The other overrides only delegate to FREContext and add no
 * behaviour.
 */
package com.belvidor.HuaWei.Permission;

import android.app.Activity;
import android.content.res.Resources;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import java.util.HashMap;
import java.util.Map;

public class PermissionsContext extends FREContext {

    @Override
    public Map<String, FREFunction> getFunctions() {
        // A new map and new function instances are built on each call. The string keys are exactly
        // what ActionScript passes to reach a function, so renaming a key breaks the caller.
        Map<String, FREFunction> funs = new HashMap<String, FREFunction>();
        funs.put("AppCheckPermission", new AppCheckPermission());// 权限检测
        funs.put("AppRequestPermissions", new AppRequestPermissions());// 权限申请
        return funs;
    }

    public PermissionsContext() {

    }

    @Override
    public FREObject getActionScriptData()
            throws FREWrongThreadException, IllegalStateException {
        return super.getActionScriptData();
    }

    @Override
    public void setActionScriptData(FREObject freObject)
            throws FREWrongThreadException, IllegalArgumentException,
            IllegalStateException {
        super.setActionScriptData(freObject);
    }

    /**
     * The body is empty because this context holds no state of its own to release.
     */
    @Override
    public void dispose() {
    }

    @Override
    public Activity getActivity() throws IllegalStateException {
        return super.getActivity();
    }

    @Override
    public int getResourceId(String s) throws IllegalArgumentException,
            Resources.NotFoundException, IllegalStateException {
        return super.getResourceId(s);
    }

    /**
     * Events sent here reach ActionScript asynchronously, with the first string as the event code
     * and the second as the level.
     */
    @Override
    public void dispatchStatusEventAsync(String s, String s1)
            throws IllegalArgumentException, IllegalStateException {
        super.dispatchStatusEventAsync(s, s1);
    }

    @Override
    protected void VisitFunctions(long clientID) {
        super.VisitFunctions(clientID);
    }
}
