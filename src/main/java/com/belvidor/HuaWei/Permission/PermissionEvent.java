/*
 * Holds the status event name onRequestPermissionsResult as a shared constant.
 */
package com.belvidor.HuaWei.Permission;

public class PermissionEvent {
    public static final String onRequestPermissionsResult = "onRequestPermissionsResult";
}
