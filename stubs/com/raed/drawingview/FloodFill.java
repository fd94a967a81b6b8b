// Replacement for the DrawingView library's bucket fill (not served here): finds the region to fill on plain ARGB pixels.
package com.raed.drawingview;

/** Scanline flood fill on an int[] of ARGB pixels; no Android types, so it can be tested alone. */
final class FloodFill {

    private FloodFill() {
    }

    /**
     * Finds the 4-connected region around (x, y) whose pixels differ from the seed pixel by at
     * most {@code tolerance} in every channel (alpha included).
     *
     * @return the region as horizontal runs, three ints each: row, first column, last column.
     *         Empty when (x, y) lies outside the image.
     */
    static int[] findRegion(int[] pixels, int width, int height, int x, int y, int tolerance) {
        if (x < 0 || y < 0 || x >= width || y >= height) {
            return new int[0];
        }
        int seed = pixels[y * width + x];
        boolean[] done = new boolean[width * height];
        IntList runs = new IntList();
        IntList stack = new IntList();
        stack.add(x);
        stack.add(y);
        while (stack.size > 0) {
            int py = stack.pop();
            int px = stack.pop();
            int row = py * width;
            if (done[row + px] || !matches(pixels[row + px], seed, tolerance)) {
                continue;
            }
            int left = px;
            while (left > 0 && !done[row + left - 1] && matches(pixels[row + left - 1], seed, tolerance)) {
                left--;
            }
            int right = px;
            while (right < width - 1 && !done[row + right + 1] && matches(pixels[row + right + 1], seed, tolerance)) {
                right++;
            }
            for (int i = left; i <= right; i++) {
                done[row + i] = true;
            }
            runs.add(py);
            runs.add(left);
            runs.add(right);
            // Queue one seed per matching stretch in the rows above and below.
            for (int ny = py - 1; ny <= py + 1; ny += 2) {
                if (ny < 0 || ny >= height) {
                    continue;
                }
                int nrow = ny * width;
                boolean inStretch = false;
                for (int i = left; i <= right; i++) {
                    boolean open = !done[nrow + i] && matches(pixels[nrow + i], seed, tolerance);
                    if (open && !inStretch) {
                        stack.add(i);
                        stack.add(ny);
                    }
                    inStretch = open;
                }
            }
        }
        return runs.toArray();
    }

    /** Writes {@code color} into every pixel of the runs returned by {@link #findRegion}. */
    static void paintRuns(int[] pixels, int width, int[] runs, int color) {
        for (int i = 0; i + 2 < runs.length; i += 3) {
            int row = runs[i] * width;
            for (int x = runs[i + 1]; x <= runs[i + 2]; x++) {
                pixels[row + x] = color;
            }
        }
    }

    private static boolean matches(int pixel, int seed, int tolerance) {
        for (int shift = 0; shift < 32; shift += 8) {
            int diff = ((pixel >>> shift) & 0xFF) - ((seed >>> shift) & 0xFF);
            if (diff > tolerance || -diff > tolerance) {
                return false;
            }
        }
        return true;
    }

    private static final class IntList {
        int[] data = new int[64];
        int size;

        void add(int value) {
            if (size == data.length) {
                int[] bigger = new int[size * 2];
                System.arraycopy(data, 0, bigger, 0, size);
                data = bigger;
            }
            data[size++] = value;
        }

        int pop() {
            return data[--size];
        }

        int[] toArray() {
            int[] out = new int[size];
            System.arraycopy(data, 0, out, 0, size);
            return out;
        }
    }
}
