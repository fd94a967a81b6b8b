// Replacement for the androidndkgif library's encoder core (not served here): writes GIF89a frames from ARGB int pixels.
package com.waynejo.androidndkgif;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Writes an endlessly looping GIF89a animation. Each frame's pixels are ARGB ints (alpha below
 * 128 is transparent); colours are reduced to a palette of at most 256 entries (exactly, when the
 * frame has that few) and the indices are LZW coded. No Android types, so it can be tested alone.
 */
final class GifWriter {

    private final OutputStream out;
    private final int width;
    private final int height;
    private final boolean globalPalette;
    private final boolean dither;
    private Palette global;
    private boolean started;

    /**
     * @param globalPalette one palette, made from the first frame, for all frames; otherwise each
     *                      frame gets its own
     * @param dither        spread the error of reduced colours (Floyd-Steinberg)
     */
    GifWriter(OutputStream out, int width, int height, boolean globalPalette, boolean dither) {
        if (width < 1 || height < 1 || width > 0xFFFF || height > 0xFFFF) {
            throw new IllegalArgumentException("Bad GIF size " + width + "x" + height);
        }
        this.out = out;
        this.width = width;
        this.height = height;
        this.globalPalette = globalPalette;
        this.dither = dither;
    }

    void writeFrame(int[] argb, int delayMs) throws IOException {
        if (argb.length < width * height) {
            throw new IllegalArgumentException("Frame has " + argb.length + " pixels, needs " + width * height);
        }
        Palette palette;
        if (globalPalette) {
            if (global == null) {
                global = Palette.of(argb, width * height, true);
            }
            palette = global;
        } else {
            palette = Palette.of(argb, width * height, false);
        }
        if (!started) {
            writeHeader();
            started = true;
        }
        byte[] indices = palette.map(argb, width, height, dither);
        boolean transparent = palette.transparentIndex >= 0 && palette.used(indices, palette.transparentIndex);

        // Graphic control extension: disposal, delay in hundredths of a second, transparency.
        int disposal = transparent ? 2 : 1;
        int delay = Math.max(0, Math.min(0xFFFF, Math.round(delayMs / 10f)));
        out.write(new byte[]{0x21, (byte) 0xF9, 4, (byte) ((disposal << 2) | (transparent ? 1 : 0))});
        writeShort(delay);
        out.write(transparent ? palette.transparentIndex : 0);
        out.write(0);

        // Image descriptor, then the local colour table if any.
        out.write(0x2C);
        writeShort(0);
        writeShort(0);
        writeShort(width);
        writeShort(height);
        if (globalPalette) {
            out.write(0);
        } else {
            out.write(0x80 | (palette.bits - 1));
            palette.writeTable(out);
        }
        int minCodeSize = Math.max(2, palette.bits);
        out.write(minCodeSize);
        new Lzw(out, minCodeSize).encode(indices);
        out.write(0);
    }

    void finish() throws IOException {
        if (!started) {
            // No frame: still a valid (blank) GIF.
            writeFrame(new int[width * height], 0);
        }
        out.write(0x3B);
        out.flush();
    }

    private void writeHeader() throws IOException {
        out.write(new byte[]{'G', 'I', 'F', '8', '9', 'a'});
        writeShort(width);
        writeShort(height);
        if (globalPalette) {
            out.write(0x80 | 0x70 | (global.bits - 1));
        } else {
            out.write(0x70);
        }
        out.write(0); // background colour index
        out.write(0); // pixel aspect ratio
        if (globalPalette) {
            global.writeTable(out);
        }
        // NETSCAPE2.0 application extension: loop forever.
        out.write(new byte[]{0x21, (byte) 0xFF, 11, 'N', 'E', 'T', 'S', 'C', 'A', 'P', 'E', '2', '.', '0', 3, 1, 0, 0, 0});
    }

    private void writeShort(int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    /** Up to 256 RGB colours, the last one possibly standing for transparent pixels. */
    static final class Palette {
        final int[] colors;
        final int size;
        final int bits;
        final int transparentIndex;
        private final IntMap exact = new IntMap();
        private int[] nearestCache;

        private Palette(int[] colors, int size, int transparentIndex) {
            this.colors = colors;
            this.size = size;
            this.transparentIndex = transparentIndex;
            int b = 1;
            while ((1 << b) < size) {
                b++;
            }
            this.bits = b;
            for (int i = 0; i < size; i++) {
                if (i != transparentIndex && exact.get(colors[i]) < 0) {
                    exact.put(colors[i], i);
                }
            }
        }

        static Palette of(int[] argb, int count, boolean reserveTransparent) {
            boolean transparent = reserveTransparent;
            for (int i = 0; i < count && !transparent; i++) {
                transparent = (argb[i] >>> 24) < 128;
            }
            int limit = transparent ? 255 : 256;
            int[] colors = new int[256];
            int n = 0;
            IntMap seen = new IntMap();
            for (int i = 0; i < count; i++) {
                if ((argb[i] >>> 24) < 128) {
                    continue;
                }
                int rgb = argb[i] & 0xFFFFFF;
                if (seen.get(rgb) < 0) {
                    if (n == limit) {
                        n = -1;
                        break;
                    }
                    seen.put(rgb, n);
                    colors[n++] = rgb;
                }
            }
            if (n < 0) {
                n = MedianCut.reduce(argb, count, limit, colors);
            }
            if (n == 0) {
                colors[n++] = 0;
            }
            int transparentIndex = -1;
            if (transparent) {
                transparentIndex = n;
                colors[n++] = 0;
            }
            if (n == 1) {
                colors[n++] = 0; // a table holds at least two entries
            }
            return new Palette(colors, n, transparentIndex);
        }

        boolean used(byte[] indices, int index) {
            for (byte b : indices) {
                if ((b & 0xFF) == index) {
                    return true;
                }
            }
            return false;
        }

        void writeTable(OutputStream out) throws IOException {
            byte[] table = new byte[3 << bits];
            for (int i = 0; i < size; i++) {
                table[i * 3] = (byte) (colors[i] >> 16);
                table[i * 3 + 1] = (byte) (colors[i] >> 8);
                table[i * 3 + 2] = (byte) colors[i];
            }
            out.write(table);
        }

        byte[] map(int[] argb, int width, int height, boolean dither) {
            byte[] indices = new byte[width * height];
            // Errors carried to the current and the next row, three channels per pixel.
            float[] errThis = dither ? new float[(width + 2) * 3] : null;
            float[] errNext = dither ? new float[(width + 2) * 3] : null;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int p = argb[y * width + x];
                    if ((p >>> 24) < 128 && transparentIndex >= 0) {
                        indices[y * width + x] = (byte) transparentIndex;
                        continue;
                    }
                    int rgb = p & 0xFFFFFF;
                    int index = exact.get(rgb);
                    if (index >= 0 && (!dither || errThis[(x + 1) * 3] == 0 && errThis[(x + 1) * 3 + 1] == 0 && errThis[(x + 1) * 3 + 2] == 0)) {
                        indices[y * width + x] = (byte) index;
                        continue;
                    }
                    int r = (rgb >> 16) & 0xFF;
                    int g = (rgb >> 8) & 0xFF;
                    int b = rgb & 0xFF;
                    if (dither) {
                        int e = (x + 1) * 3;
                        r = clamp(r + errThis[e]);
                        g = clamp(g + errThis[e + 1]);
                        b = clamp(b + errThis[e + 2]);
                    }
                    index = nearest(r, g, b);
                    indices[y * width + x] = (byte) index;
                    if (dither) {
                        int c = colors[index];
                        float er = r - ((c >> 16) & 0xFF);
                        float eg = g - ((c >> 8) & 0xFF);
                        float eb = b - (c & 0xFF);
                        spread(errThis, x + 2, er, eg, eb, 7 / 16f);
                        spread(errNext, x, er, eg, eb, 3 / 16f);
                        spread(errNext, x + 1, er, eg, eb, 5 / 16f);
                        spread(errNext, x + 2, er, eg, eb, 1 / 16f);
                    }
                }
                if (dither) {
                    float[] t = errThis;
                    errThis = errNext;
                    errNext = t;
                    Arrays.fill(errNext, 0f);
                }
            }
            return indices;
        }

        private static void spread(float[] err, int slot, float er, float eg, float eb, float weight) {
            err[slot * 3] += er * weight;
            err[slot * 3 + 1] += eg * weight;
            err[slot * 3 + 2] += eb * weight;
        }

        private static int clamp(float v) {
            return v < 0 ? 0 : v > 255 ? 255 : Math.round(v);
        }

        /** Closest palette colour, remembered per 6-bit-per-channel cell. */
        private int nearest(int r, int g, int b) {
            if (nearestCache == null) {
                nearestCache = new int[1 << 18];
                Arrays.fill(nearestCache, -1);
            }
            int key = ((r >> 2) << 12) | ((g >> 2) << 6) | (b >> 2);
            int cached = nearestCache[key];
            if (cached >= 0) {
                return cached;
            }
            int best = 0;
            int bestDistance = Integer.MAX_VALUE;
            for (int i = 0; i < size; i++) {
                if (i == transparentIndex) {
                    continue;
                }
                int c = colors[i];
                int dr = ((c >> 16) & 0xFF) - r;
                int dg = ((c >> 8) & 0xFF) - g;
                int db = (c & 0xFF) - b;
                int distance = 3 * dr * dr + 4 * dg * dg + 2 * db * db;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = i;
                }
            }
            nearestCache[key] = best;
            return best;
        }
    }

    /** Median cut over a 5-bit-per-channel histogram. */
    static final class MedianCut {
        private MedianCut() {
        }

        /** Fills {@code out} with at most {@code maxColors} colours and returns how many. */
        static int reduce(int[] argb, int count, int maxColors, int[] out) {
            int[] counts = new int[1 << 15];
            long[] sums = new long[(1 << 15) * 3];
            for (int i = 0; i < count; i++) {
                int p = argb[i];
                if ((p >>> 24) < 128) {
                    continue;
                }
                int r = (p >> 16) & 0xFF;
                int g = (p >> 8) & 0xFF;
                int b = p & 0xFF;
                int cell = ((r >> 3) << 10) | ((g >> 3) << 5) | (b >> 3);
                counts[cell]++;
                sums[cell * 3] += r;
                sums[cell * 3 + 1] += g;
                sums[cell * 3 + 2] += b;
            }
            int cellsUsed = 0;
            for (int c : counts) {
                if (c > 0) {
                    cellsUsed++;
                }
            }
            int[] cells = new int[cellsUsed];
            int k = 0;
            for (int i = 0; i < counts.length; i++) {
                if (counts[i] > 0) {
                    cells[k++] = i;
                }
            }
            // Boxes are ranges [start, end) of the cells array.
            int[] starts = new int[maxColors];
            int[] ends = new int[maxColors];
            int boxes = 1;
            starts[0] = 0;
            ends[0] = cellsUsed;
            while (boxes < maxColors) {
                int pick = -1;
                double pickScore = 0;
                int pickChannel = 0;
                for (int i = 0; i < boxes; i++) {
                    if (ends[i] - starts[i] < 2) {
                        continue;
                    }
                    // Split the box whose pixels spread most (summed squared distance from
                    // the mean) along one channel.
                    double[] spread = spread(cells, counts, starts[i], ends[i]);
                    int channel = 0;
                    for (int ch = 1; ch < 3; ch++) {
                        if (spread[ch] > spread[channel]) {
                            channel = ch;
                        }
                    }
                    double score = spread[channel];
                    if (score > 0 && (pick < 0 || score > pickScore)) {
                        pick = i;
                        pickScore = score;
                        pickChannel = channel;
                    }
                }
                if (pick < 0) {
                    break;
                }
                int s = starts[pick];
                int e = ends[pick];
                sortByChannel(cells, s, e, pickChannel);
                long total = 0;
                for (int j = s; j < e; j++) {
                    total += counts[cells[j]];
                }
                long half = 0;
                int split = s + 1;
                for (int j = s; j < e - 1; j++) {
                    half += counts[cells[j]];
                    split = j + 1;
                    if (half * 2 >= total) {
                        break;
                    }
                }
                ends[pick] = split;
                starts[boxes] = split;
                ends[boxes] = e;
                boxes++;
            }
            for (int i = 0; i < boxes; i++) {
                long n = 0;
                long r = 0;
                long g = 0;
                long b = 0;
                for (int j = starts[i]; j < ends[i]; j++) {
                    int cell = cells[j];
                    n += counts[cell];
                    r += sums[cell * 3];
                    g += sums[cell * 3 + 1];
                    b += sums[cell * 3 + 2];
                }
                out[i] = n == 0 ? 0 : (int) (((r / n) << 16) | ((g / n) << 8) | (b / n));
            }
            return boxes;
        }

        private static int channel(int cell, int ch) {
            return (cell >> (10 - 5 * ch)) & 31;
        }

        private static double[] spread(int[] cells, int[] counts, int s, int e) {
            double n = 0;
            double[] sum = new double[3];
            double[] squares = new double[3];
            for (int j = s; j < e; j++) {
                int c = counts[cells[j]];
                n += c;
                for (int ch = 0; ch < 3; ch++) {
                    int v = channel(cells[j], ch);
                    sum[ch] += (double) c * v;
                    squares[ch] += (double) c * v * v;
                }
            }
            double[] out = new double[3];
            for (int ch = 0; ch < 3; ch++) {
                out[ch] = squares[ch] - sum[ch] * sum[ch] / n;
            }
            return out;
        }

        private static void sortByChannel(int[] cells, int s, int e, int ch) {
            // Counting sort on the 32 values of one channel.
            int[] bucketCounts = new int[33];
            for (int j = s; j < e; j++) {
                bucketCounts[channel(cells[j], ch) + 1]++;
            }
            for (int v = 1; v < 33; v++) {
                bucketCounts[v] += bucketCounts[v - 1];
            }
            int[] sorted = new int[e - s];
            for (int j = s; j < e; j++) {
                sorted[bucketCounts[channel(cells[j], ch)]++] = cells[j];
            }
            System.arraycopy(sorted, 0, cells, s, e - s);
        }
    }

    /** GIF's variable-length LZW, written in sub-blocks of up to 255 bytes. */
    static final class Lzw {
        private static final int MAX_CODES = 4096;
        private static final int TABLE_SIZE = 5003; // prime, larger than MAX_CODES

        private final OutputStream out;
        private final int minCodeSize;
        private final int[] keys = new int[TABLE_SIZE];
        private final int[] values = new int[TABLE_SIZE];
        private final byte[] block = new byte[255];
        private int blockLength;
        private int bitBuffer;
        private int bitCount;

        Lzw(OutputStream out, int minCodeSize) {
            this.out = out;
            this.minCodeSize = minCodeSize;
        }

        void encode(byte[] indices) throws IOException {
            int clear = 1 << minCodeSize;
            int end = clear + 1;
            int codeSize = minCodeSize + 1;
            int next = end + 1;
            Arrays.fill(keys, -1);
            write(clear, codeSize);
            int prefix = indices[0] & 0xFF;
            for (int i = 1; i < indices.length; i++) {
                int k = indices[i] & 0xFF;
                int key = (prefix << 8) | k;
                int slot = find(key);
                if (keys[slot] == key) {
                    prefix = values[slot];
                    continue;
                }
                write(prefix, codeSize);
                if (next < MAX_CODES) {
                    keys[slot] = key;
                    values[slot] = next++;
                    if (next > (1 << codeSize) && codeSize < 12) {
                        codeSize++;
                    }
                } else {
                    write(clear, codeSize);
                    Arrays.fill(keys, -1);
                    codeSize = minCodeSize + 1;
                    next = end + 1;
                }
                prefix = k;
            }
            write(prefix, codeSize);
            // The decoder adds an entry on reading that last code, and may widen its codes.
            if (next == (1 << codeSize) && codeSize < 12) {
                codeSize++;
            }
            write(end, codeSize);
            if (bitCount > 0) {
                addByte(bitBuffer & 0xFF);
            }
            flushBlock();
        }

        private int find(int key) {
            int slot = (key * 31 + (key >>> 12)) % TABLE_SIZE;
            if (slot < 0) {
                slot += TABLE_SIZE;
            }
            while (keys[slot] != -1 && keys[slot] != key) {
                slot = slot + 1 == TABLE_SIZE ? 0 : slot + 1;
            }
            return slot;
        }

        private void write(int code, int size) throws IOException {
            bitBuffer |= code << bitCount;
            bitCount += size;
            while (bitCount >= 8) {
                addByte(bitBuffer & 0xFF);
                bitBuffer >>>= 8;
                bitCount -= 8;
            }
        }

        private void addByte(int b) throws IOException {
            block[blockLength++] = (byte) b;
            if (blockLength == 255) {
                flushBlock();
            }
        }

        private void flushBlock() throws IOException {
            if (blockLength > 0) {
                out.write(blockLength);
                out.write(block, 0, blockLength);
                blockLength = 0;
            }
        }
    }

    /** int to int map for 24-bit RGB keys; get returns -1 when absent. */
    static final class IntMap {
        private int[] keys = new int[1024];
        private int[] values = new int[1024];
        private int size;

        IntMap() {
            Arrays.fill(keys, -1);
        }

        int get(int key) {
            int mask = keys.length - 1;
            for (int slot = hash(key) & mask; ; slot = (slot + 1) & mask) {
                if (keys[slot] == key) {
                    return values[slot];
                }
                if (keys[slot] == -1) {
                    return -1;
                }
            }
        }

        void put(int key, int value) {
            if (size * 2 >= keys.length) {
                int[] oldKeys = keys;
                int[] oldValues = values;
                keys = new int[oldKeys.length * 2];
                values = new int[oldKeys.length * 2];
                Arrays.fill(keys, -1);
                size = 0;
                for (int i = 0; i < oldKeys.length; i++) {
                    if (oldKeys[i] != -1) {
                        put(oldKeys[i], oldValues[i]);
                    }
                }
            }
            int mask = keys.length - 1;
            int slot = hash(key) & mask;
            while (keys[slot] != -1 && keys[slot] != key) {
                slot = (slot + 1) & mask;
            }
            if (keys[slot] == -1) {
                size++;
            }
            keys[slot] = key;
            values[slot] = value;
        }

        private static int hash(int key) {
            int h = key * 0x9E3779B9;
            return h ^ (h >>> 16);
        }
    }
}
