// Stand-in for org.highlight.syntax.core.SegmentBuffer (a jEdit Segment port), not the real library.
package org.highlight.syntax.core;

public class SegmentBuffer {
    public char[] array = new char[0];
    public int offset;
    public int count;

    public char charAt(int index) {
        return array[index];
    }
}
