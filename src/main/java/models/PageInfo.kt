/*
 * Canvas ratio choices with their sheet labels.
 */
package models

/** Canvas ratios of the draw screen; [value] is height / width (the DrawingView page ratio). */
enum class PageInfo(val value: Float, val label: String) {
    RATIO_9_16(16f / 9f, "9:16"),
    RATIO_1_1(1f, "1:1"),
    RATIO_4_3(3f / 4f, "4:3"),
    RATIO_3_4(4f / 3f, "3:4");

    /**
     * Matching is exact and case-sensitive, so "16:9" or null gives RATIO_9_16, while "3:4" gives
     * RATIO_3_4 with value 4/3.
     */
    companion object {
        /** The ratio of a label of the ratio sheet ("1:1", "4:3", "3:4", "9:16"); 9:16 otherwise. */
        @JvmStatic
        fun fromLabel(label: String?): PageInfo = entries.firstOrNull { it.label == label } ?: RATIO_9_16
    }
}
