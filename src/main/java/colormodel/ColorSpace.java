/*
 * Four constants; their declared order fixes ordinals and values() order.
 */
package colormodel;

/** The colour spaces a converter is registered for (colorconvert.ConverterRegistry). */
public enum ColorSpace {
    HSL, CMYK, RGB, LAB
}
