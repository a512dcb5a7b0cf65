/*
 * Rotates a semi-planar YUV 4:2:0 frame clockwise by 0, 90, 180 or 270 degrees into a new array of
 * the input's length. A luma plane of width*height bytes is followed by interleaved chroma pairs,
 * one pair per 2x2 block.
 */
package app.camera;

public class YuvRotator {
    private byte[] data;

    public YuvRotator(byte[] input, int width, int height, int rotation) {
        if (rotation == 0) {
            data = input;
        }
        if (rotation % 90 != 0 || rotation < 0 || rotation > 270) {
            throw new IllegalArgumentException("0 <= rotation < 360, rotation % 90 == 0");
        }
        final byte[] output = new byte[input.length];
        final int frameSize = width * height;
        // At 90 the axes swap and x mirrors, so (i,j) lands at (height-1-j, i); at 180 both axes
        // mirror; at 270 the axes swap and only y mirrors, since 270 % 270 is 0.
        final boolean swap = rotation % 180 != 0;
        final boolean flipX = rotation % 270 != 0;
        final boolean flipY = rotation >= 180;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                final int yIn = j * width + i;
                // Chroma row j>>1 is width bytes long, and i&~1 aligns to the pair's start; for
                // example i=5, j=3 gives frameSize+width+4.
                final int uIn = frameSize + (j >> 1) * width + (i & ~1);
                final int vIn = uIn + 1;

                final int wOut = swap ? height : width;
                final int hOut = swap ? width : height;
                final int iSwapped = swap ? j : i;
                final int jSwapped = swap ? i : j;
                final int iOut = flipX ? wOut - iSwapped - 1 : iSwapped;
                final int jOut = flipY ? hOut - jSwapped - 1 : jSwapped;

                final int yOut = jOut * wOut + iOut;
                final int uOut = frameSize + (jOut >> 1) * wOut + (iOut & ~1);
                final int vOut = uOut + 1;

                output[yOut] = (byte) (0xff & input[yIn]);
                output[uOut] = (byte) (0xff & input[uIn]);
                output[vOut] = (byte) (0xff & input[vIn]);
            }
        }
        data = output;
    }

    public byte[] getData() {
        return data;
    }
}
