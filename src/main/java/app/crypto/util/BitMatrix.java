/*
 * Stores a byte grid of height rows and width columns, indexed as rows[y][x]. It prints 0 and 1
 * cells as digits and any other value as blank.
 */
package app.crypto.util;

import java.lang.reflect.Array;

public final class BitMatrix {
    public final byte[][] rows;
    public final int width;
    public final int height;

    public BitMatrix(int width, int height) {
        this.rows = (byte[][]) Array.newInstance((Class<?>) Byte.TYPE, height, width);
        this.width = width;
        this.height = height;
    }

    @Override // java.lang.Object
    public final String toString() {
        int width = this.width;
        // The capacity is only a starting size: each cell adds two characters and each row a
        // newline, so a 2 by 1 grid holding 0 and 1 prints " 0 1" and a newline.
        StringBuilder sb = new StringBuilder(width * 2 * this.height + 2);
        for (int y = 0; y < this.height; y++) {
            byte[] row = this.rows[y];
            for (int x = 0; x < width; x++) {
                byte value = row[x];
                if (value == 0) {
                    sb.append(" 0");
                } else if (value != 1) {
                    sb.append("  ");
                } else {
                    sb.append(" 1");
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    public final byte get(int x, int y) {
        return this.rows[y][x];
    }

    /**
     * Only the low 8 bits are kept, so 257 is stored as 1.
     */
    public final void set(int x, int y, int value) {
        this.rows[y][x] = (byte) value;
    }

    public final void setBit(int x, int y, boolean value) {
        this.rows[y][x] = (byte) (value ? 1 : 0);
    }
}
