// Stand-in for org.highlight.syntax.core.LineStateList (jEdit port), not the real library:
// the start offsets of the lines of a text.
package org.highlight.syntax.core;

import java.util.ArrayList;

public class LineStateList {
    private final ArrayList<Integer> starts = new ArrayList<>();
    private int length;

    public LineStateList() {
        starts.add(0);
    }

    public void update(CharSequence text) {
        starts.clear();
        starts.add(0);
        length = text.length();
        for (int i = 0; i < length; i++) {
            if (text.charAt(i) == '\n') starts.add(i + 1);
        }
    }

    public int getLineCount() {
        return starts.size();
    }

    public int getLineOfOffset(int offset) {
        int line = 0;
        while (line + 1 < starts.size() && starts.get(line + 1) <= offset) line++;
        return line;
    }

    public int getLineStartOffset(int line) {
        return starts.get(line);
    }

    /** The offset just before the line's newline, or the text length for the last line. */
    public int getLineEndOffset(int line) {
        return line + 1 < starts.size() ? starts.get(line + 1) - 1 : length;
    }
}
