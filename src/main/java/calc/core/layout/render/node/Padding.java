/*
 * Holds padding values for symbol boxes. The private constructor keeps Padding itself from being
 * built, and Offsets is a fixed pair of horizontal and vertical amounts.
 */
package calc.core.layout.render.node;

/**
 * Padding of a symbol box, counted in line widths. A negative offset adds that much space on each
 * side, so a drawn decoration keeps clear of its neighbours.
 */
public class Padding {

    private Padding() {
    }

    /**
     * Both values are set once in the constructor without checks, so negative amounts pass through
     * unchanged.
     */
    public static class Offsets {
        private final int horizontal;
        private final int vertical;

        public Offsets(int horizontal, int vertical) {
            this.horizontal = horizontal;
            this.vertical = vertical;
        }

        public int getHorizontal() {
            return horizontal;
        }

        public int getVertical() {
            return vertical;
        }
    }
}
