/*
 * Maps each ColorSpace to the converter that handles it, filled once when the class loads.
 */
package colorconvert;

import java.util.HashMap;

import colormodel.ColorSpace;

public abstract class ConverterRegistry {

    /**
     * A raw, public, mutable map that any caller can change.
     */
    public static final HashMap converters;

    static {
        HashMap hashMap = new HashMap();
        converters = hashMap;
        HslColorConverter hslColorConverter = new HslColorConverter();
        ColorSpace colorSpace = ColorSpace.HSL;
        hashMap.put(colorSpace, hslColorConverter);
        // Kinds 0, 1 and 2 go to CMYK, LAB and RGB; each of these converters throws on every call.
        hashMap.put(ColorSpace.CMYK, new SimpleColorConverter(0));
        hashMap.put(ColorSpace.RGB, new SimpleColorConverter(2));
        hashMap.put(ColorSpace.LAB, new SimpleColorConverter(1));
    }
}
