package app.tasks;

import androidx.annotation.NonNull;

import java.util.Set;

/**
 * Set of explicit int arrays for comparison
 */
public abstract class IntArraySets {

    /**
     * The elements are int arrays, which a Set compares by identity, not by content.
     */
    @NonNull
    public static Set<int[]> getEmptyCodepointSet() {
        return java.util.Collections.emptySet();
    }
}
