/*
 * Holds a fixed-size list of thirteen percentage label strings in ascending order, for static use.
 */
package app.slide;

import java.util.List;

public abstract class PercentageLabels {

    // Pre-generated labels from 2% to 99%
    public static final List percentages = java.util.Arrays.asList(new String[]{"2%", "8%", "20%", "27%", "41%", "48%", "56%",
            "60%", "69%", "75%", "82%", "93%", "99%"});
}
