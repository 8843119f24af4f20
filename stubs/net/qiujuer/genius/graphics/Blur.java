// Replacement for Genius' Blur (net.qiujuer.genius.graphics, not served here; the original blurs in
// native code): the stack blur in Java, on the bitmap's pixels.
package net.qiujuer.genius.graphics;

import android.graphics.Bitmap;

public final class Blur {

    private Blur() {
    }

    /**
     * Blurs the bitmap with the given radius and returns it (a mutable copy when it is immutable).
     */
    public static Bitmap onStackBlur(Bitmap original, int radius) {
        if (original == null) {
            return null;
        }
        Bitmap bitmap = original.isMutable() ? original : original.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        blurPass(pixels, w, h, radius, true);
        blurPass(pixels, w, h, radius, false);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * One direction of the stack blur: each output pixel is the average of its neighbours within
     * the radius, weighted 1, 2, .., radius + 1, .., 2, 1 by distance (a triangle), kept as running
     * sums over a stack of the window's pixels.
     */
    private static void blurPass(int[] pixels, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int div = 2 * radius + 1;
        int weightSum = (radius + 1) * (radius + 1);
        int[][] stack = new int[div][4];
        int[] out = new int[length];
        for (int line = 0; line < lines; line++) {
            long[] sum = new long[4];
            long[] inSum = new long[4];
            long[] outSum = new long[4];
            for (int i = -radius; i <= radius; i++) {
                int p = pixels[index(line, clamp(i, length), w, horizontal)];
                int[] s = stack[i + radius];
                unpack(p, s);
                int weight = radius + 1 - Math.abs(i);
                for (int c = 0; c < 4; c++) {
                    sum[c] += (long) s[c] * weight;
                    if (i > 0) {
                        inSum[c] += s[c];
                    } else {
                        outSum[c] += s[c];
                    }
                }
            }
            int stackPointer = radius;
            for (int x = 0; x < length; x++) {
                out[x] = pack(sum, weightSum);
                for (int c = 0; c < 4; c++) {
                    sum[c] -= outSum[c];
                }
                int start = stackPointer - radius + div;
                int[] s = stack[start % div];
                for (int c = 0; c < 4; c++) {
                    outSum[c] -= s[c];
                }
                unpack(pixels[index(line, clamp(x + radius + 1, length), w, horizontal)], s);
                for (int c = 0; c < 4; c++) {
                    inSum[c] += s[c];
                    sum[c] += inSum[c];
                }
                stackPointer = (stackPointer + 1) % div;
                s = stack[stackPointer];
                for (int c = 0; c < 4; c++) {
                    outSum[c] += s[c];
                    inSum[c] -= s[c];
                }
            }
            for (int x = 0; x < length; x++) {
                pixels[index(line, x, w, horizontal)] = out[x];
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : i >= length ? length - 1 : i;
    }

    private static int index(int line, int pos, int w, boolean horizontal) {
        return horizontal ? line * w + pos : pos * w + line;
    }

    private static void unpack(int p, int[] s) {
        s[0] = (p >>> 24) & 0xff;
        s[1] = (p >> 16) & 0xff;
        s[2] = (p >> 8) & 0xff;
        s[3] = p & 0xff;
    }

    private static int pack(long[] sum, int weightSum) {
        return (int) (sum[0] / weightSum) << 24 | (int) (sum[1] / weightSum) << 16
                | (int) (sum[2] / weightSum) << 8 | (int) (sum[3] / weightSum);
    }
}
