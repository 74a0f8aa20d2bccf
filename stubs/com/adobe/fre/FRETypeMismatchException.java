// Stand-in for the AIR runtime's FRETypeMismatchException (com.adobe.fre is not served by any registry).
package com.adobe.fre;

/** Thrown when an FREObject is read as a type that it does not hold. */
public class FRETypeMismatchException extends Exception {
    public FRETypeMismatchException(String message) {
        super(message);
    }
}
