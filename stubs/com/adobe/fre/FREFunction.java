// Stand-in for the AIR runtime's FREFunction (com.adobe.fre is not served by any registry).
package com.adobe.fre;

/** A native function that ActionScript calls by name. */
public interface FREFunction {
    FREObject call(FREContext context, FREObject[] args);
}
