/*
 * Keeps a fixed pair of integer attribute identifiers in one static array that other code can
 * read.
 */
package ads;

public abstract class AdStyleAttributes {
    /**
     * Only the reference is final; any caller can still overwrite either element.
     */
    public  final static int[] styleAttrs =
                    new int[]{
                                                                                                                                             2130968624,
                                                                                                                                             2130969550};
}
