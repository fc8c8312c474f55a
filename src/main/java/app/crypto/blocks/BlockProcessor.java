/*
 * Contract for processing a byte region as a width-by-height block, optionally strided.
 */
package app.crypto.blocks;

public interface BlockProcessor {
    void processBlock(byte[] data, int offset, int length, int width, int height);

    void processBlockWithOffsets(byte[] data, int offset, int length, int width, int height, int stride);
}
