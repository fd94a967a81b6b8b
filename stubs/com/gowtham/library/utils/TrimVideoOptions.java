// Replacement for the video trimmer library's options (not served here): what the caller asks of the trimming screen, sent to it as JSON.
package com.gowtham.library.utils;

/** Plain fields, so that Gson can turn it into the JSON extra ActVideoTrimmer.EXTRA_TRIM_OPTIONS. */
public class TrimVideoOptions {

    public TrimType trimType = TrimType.DEFAULT;

    /** Shortest and longest allowed length in seconds, for TrimType.MIN_MAX_DURATION. */
    public long[] minToMax;

    /** Cut exactly at the chosen times (slower) rather than at the nearest key frames. */
    public boolean accurateCut;
}
