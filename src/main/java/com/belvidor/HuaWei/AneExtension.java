package com.belvidor.HuaWei;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.belvidor.HuaWei.Permission.PermissionsContext;

/**
 * The extension's initializer, named in extension.xml. The context type "permissions" gives the
 * permission functions; any other type gives the SDK functions.
 */
public class AneExtension implements FREExtension {
    public static final String PERMISSIONS = "permissions";

    // The SDK callbacks and PermissionActivity answer after their call has returned, through these.
    public static FREContext mAneContext;
    public static FREContext mPermissionsContext;

    @Override
    public void initialize() {
    }

    @Override
    public FREContext createContext(String contextType) {
        if (PERMISSIONS.equals(contextType)) {
            mPermissionsContext = new PermissionsContext();
            return mPermissionsContext;
        }
        mAneContext = new AneContext();
        return mAneContext;
    }

    @Override
    public void dispose() {
    }
}
