// Stand-in for the AIR runtime's FREArray (com.adobe.fre is not served by any registry).
package com.adobe.fre;

import java.util.Arrays;

/** An ActionScript Array of FREObjects. */
public class FREArray extends FREObject {
    private final FREObject[] items;

    private FREArray(int length) {
        super(null);
        items = new FREObject[length];
    }

    public static FREArray newArray(int length) {
        return new FREArray(length);
    }

    public long getLength() {
        return items.length;
    }

    public FREObject getObjectAt(long index) {
        return items[(int) index];
    }

    public void setObjectAt(long index, FREObject value) {
        items[(int) index] = value;
    }

    @Override
    public String toString() {
        return Arrays.toString(items);
    }
}
