// Stand-in for the AIR runtime's FREObject (com.adobe.fre is not served by any registry).
package com.adobe.fre;

/** An ActionScript value: a String, boolean, int or double. */
public class FREObject {
    private final Object value;

    protected FREObject(Object value) {
        this.value = value;
    }

    public static FREObject newObject(String value) {
        return new FREObject(value);
    }

    public static FREObject newObject(boolean value) {
        return new FREObject(value);
    }

    public static FREObject newObject(int value) {
        return new FREObject(value);
    }

    public static FREObject newObject(double value) {
        return new FREObject(value);
    }

    private <T> T as(Class<T> type) throws FRETypeMismatchException {
        if (!type.isInstance(value)) {
            throw new FRETypeMismatchException("not a " + type.getSimpleName() + ": " + this);
        }
        return type.cast(value);
    }

    public String getAsString() throws FRETypeMismatchException {
        return as(String.class);
    }

    public boolean getAsBool() throws FRETypeMismatchException {
        return as(Boolean.class);
    }

    /**
     * Unlike AIR's FREObject, this stub has no getAsDouble, so a double from newObject(double) can
     * only be read through toString.
     */
    public int getAsInt() throws FRETypeMismatchException {
        return as(Integer.class);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
