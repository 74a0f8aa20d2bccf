// Stand-in for the AIR runtime's FREContext (com.adobe.fre is not served by any registry).
// The runtime's side of a context is the Host that attaches it.
package com.adobe.fre;

import android.app.Activity;
import android.content.res.Resources;

import java.util.Map;

/** An extension context: a set of named functions and the channel for status events. */
public abstract class FREContext {
    /** What the runtime does for a context: gives the Activity, takes its functions and events. */
    public interface Host {
        Activity getActivity();

        void addFunction(long clientID, String name, FREFunction function);

        void onStatusEvent(FREContext context, String code, String level);
    }

    private Host host;
    private FREObject actionScriptData;

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    /** Called by the runtime once it has created the context. */
    public final void attach(Host host, long clientID) {
        this.host = host;
        VisitFunctions(clientID);
    }

    private Host host() {
        if (host == null) {
            throw new IllegalStateException("context is not attached to the runtime");
        }
        return host;
    }

    public FREObject getActionScriptData() throws FREWrongThreadException, IllegalStateException {
        return actionScriptData;
    }

    public void setActionScriptData(FREObject object)
            throws FREWrongThreadException, IllegalArgumentException, IllegalStateException {
        actionScriptData = object;
    }

    public Activity getActivity() throws IllegalStateException {
        return host().getActivity();
    }

    /** Finds a resource id from "type.name", for example "drawable.icon". */
    public int getResourceId(String name)
            throws IllegalArgumentException, Resources.NotFoundException, IllegalStateException {
        int dot = name.indexOf('.');
        if (dot <= 0) {
            throw new IllegalArgumentException("expected type.name: " + name);
        }
        Activity activity = getActivity();
        int id = activity.getResources().getIdentifier(
                name.substring(dot + 1), name.substring(0, dot), activity.getPackageName());
        if (id == 0) {
            throw new Resources.NotFoundException(name);
        }
        return id;
    }

    public void dispatchStatusEventAsync(String code, String level)
            throws IllegalArgumentException, IllegalStateException {
        if (code == null || level == null) {
            throw new IllegalArgumentException("code and level are required");
        }
        host().onStatusEvent(this, code, level);
    }

    protected void VisitFunctions(long clientID) {
        for (Map.Entry<String, FREFunction> entry : getFunctions().entrySet()) {
            host().addFunction(clientID, entry.getKey(), entry.getValue());
        }
    }
}
