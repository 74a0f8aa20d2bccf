// Stand-in for the AIR runtime's FREExtension (com.adobe.fre is not served by any registry).
package com.adobe.fre;

/** The initializer that the runtime creates from the extension descriptor. */
public interface FREExtension {
    void initialize();

    FREContext createContext(String contextType);

    void dispose();
}
