// Stand-in for the AIR runtime's FREWrongThreadException (com.adobe.fre is not served by any registry).
package com.adobe.fre;

/** Thrown by the runtime when an object is used off the thread that owns it. */
public class FREWrongThreadException extends Exception {
}
