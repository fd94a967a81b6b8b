// Replacement for the video trimmer library's trim kinds (not served here): how the trimmed length may be chosen.
package com.gowtham.library.utils;

public enum TrimType {
    /** Any length. */
    DEFAULT,
    /** A fixed length. */
    FIXED_DURATION,
    /** At least a minimum length. */
    MIN_DURATION,
    /** Between a minimum and a maximum length (see TrimVideoOptions.minToMax). */
    MIN_MAX_DURATION
}
