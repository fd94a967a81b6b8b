/*
 * Holds mutable match state that starts at root with state 1; reset restores that start, and
 * shouldTreatAsEmoji judges the entry at current.
 */
package app.tasks;

import java.util.Arrays;

/**
 * State of emoji match.
 */
public final class EmojiMatchState {

    public final b0_2 root;
    public final boolean checkVariation;
    public final int[] whitelist;

    public int state = 1;
    public b0_2 current;
    public b0_2 base;
    public int lastCodePoint;
    public int pendingCount;

    public EmojiMatchState(b0_2 root, boolean checkVariation, int[] whitelist) {
        this.root = root;
        this.current = root;
        this.checkVariation = checkVariation;
        this.whitelist = whitelist;
    }

    /**
     * lastCodePoint and base keep their values across a reset.
     */
    public final void reset() {
        state = 1;
        current = root;
        pendingCount = 0;
    }

    public final boolean shouldTreatAsEmoji() {
        k1.c_2 metadata = current.b.d();
        int i = metadata.a(6);
        if (i != 0 && metadata.b.get(i + metadata.a) != 0)
            return true;

        // 65039 is the emoji variation selector U+FE0F
        if (lastCodePoint == 65039)
            return true;

        if (checkVariation) {
            // Checks run in order, and the first true wins. binarySearch needs whitelist sorted
            // ascending: with {10, 20}, a value of 15 is absent and returns true, while 20 is
            // found and falls through to false.
            if (whitelist == null)
                return true;
            else if (Arrays.binarySearch(whitelist, current.b.a(0)) < 0)
                return true;
        }

        return false;
    }
}
