/*
 * Hands out consecutive ints from a static counter and fixes twenty-two constants, flagB through
 * flagW, as those ints plus 0x02000000. Static fields initialize in source order, so flagB =
 * 33554432, flagC = 33554433, up to flagW = 33554453; reordering the declarations would change the
 * values.
 */
package playerui;

public abstract class IdAllocator {

    /**
     * Still at its default 0 when flagB reads it; after class initialization it holds 22, and
     * later nextId calls continue from there.
     */
    public static int counter;
    public static final int flagB = IdAllocator.nextId() + 0x02000000;
    public static final int flagC =IdAllocator.nextId() + 0x02000000;
    public static final int flagD = IdAllocator.nextId() + 0x02000000;
    public static final int flagE = IdAllocator.nextId() + 0x02000000;
    public static final int flagF = IdAllocator.nextId() + 0x02000000;
    public static final int flagG = IdAllocator.nextId() + 0x02000000;
    public static final int flagH = IdAllocator.nextId() + 0x02000000;
    public static final int flagI = IdAllocator.nextId() + 0x02000000;
    public static final int flagJ = IdAllocator.nextId() + 0x02000000;
    public static final int flagK = IdAllocator.nextId() + 0x02000000;
    public static final int flagL = IdAllocator.nextId() + 0x02000000;
    public static final int flagM = IdAllocator.nextId() + 0x02000000;
    public static final int flagN = IdAllocator.nextId() + 0x02000000;
    public static final int flagO = IdAllocator.nextId() + 0x02000000;
    public static final int flagP = IdAllocator.nextId() + 0x02000000;
    public static final int flagQ = IdAllocator.nextId() + 0x02000000;
    public static final int flagR = IdAllocator.nextId() + 0x02000000;
    public static final int flagS = IdAllocator.nextId() + 0x02000000;
    public static final int flagT = IdAllocator.nextId() + 0x02000000;
    public static final int flagU = IdAllocator.nextId() + 0x02000000;
    public static final int flagV = IdAllocator.nextId() + 0x02000000;
    public static final int flagW = IdAllocator.nextId() + 0x02000000;

    /**
     * Post-increment returns the old value, so the first call yields 0.
     */
    public static int nextId() {
        return counter++;
    }
}
