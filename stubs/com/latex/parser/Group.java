// A stand-in for the com.latex parser framework (not served), not the real library.
package com.latex.parser;

import com.latex.errors.ParseException;

import java.util.HashMap;
import java.util.Map;

import app.core2.format.CellFormat;
import app.formula.matrix.ExpressionList;
import editor.math.bracket.BracketFactory;
import app.ops.api.OperatorFactory;

/**
 * A piece of LaTeX text read from left to right: \name runs the registered command (an unknown one
 * gives a ParseException unless it is a plain symbol below), a braced group reads its content, ^
 * takes its argument as a superscript, and every other character is read as calculator text.
 */
public class Group implements Box {
    /** Commands that only stand for calculator text. */
    private static final Map<String, String> SYMBOLS = new HashMap<>();

    static {
        SYMBOLS.put("cdot", "*");
        SYMBOLS.put("times", "*");
        SYMBOLS.put("div", "/");
        SYMBOLS.put("pi", "\u03c0");
        SYMBOLS.put("left", "");
        SYMBOLS.put("right", "");
    }

    private final String text;
    private int pos;

    public Group(String text) { this.text = text; }

    private void skipSpaces() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
    }

    public int readCodePoint() {
        int c = text.codePointAt(pos);
        pos += Character.charCount(c);
        return c;
    }

    /** The name after a backslash: letters, or else one character. */
    private String readName() {
        int start = ++pos;
        while (pos < text.length() && Character.isLetter(text.charAt(pos))) pos++;
        if (pos == start && pos < text.length()) pos++;
        return text.substring(start, pos);
    }

    private Group readDelimited(char open, char close) throws ParseException {
        int start = ++pos;
        int depth = 1;
        for (; pos < text.length(); pos++) {
            char c = text.charAt(pos);
            if (c == '\\') pos++;
            else if (c == open) depth++;
            else if (c == close && --depth == 0) break;
        }
        if (pos >= text.length()) throw new ParseException("Missing " + close);
        return new Group(text.substring(start, pos++));
    }

    @Override
    public Node readGroup(Parser ql) throws ParseException {
        skipSpaces();
        return pos < text.length() && text.charAt(pos) == '{' ? readDelimited('{', '}') : null;
    }

    @Override
    public Node readArgument(Parser ql) throws ParseException {
        skipSpaces();
        if (pos >= text.length()) throw new ParseException("Missing argument");
        if (text.charAt(pos) == '{') return readGroup(ql);
        int start = pos;
        if (text.charAt(pos) == '\\') readName();
        else readCodePoint();
        return new Group(text.substring(start, pos));
    }

    @Override
    public Node readOptional(Parser ql, char open, char close) throws ParseException {
        skipSpaces();
        return pos < text.length() && text.charAt(pos) == open ? readDelimited(open, close) : null;
    }

    /** The text from here up to the marker (or the end), which is left to read next. */
    public Group readUntil(String marker) {
        int at = text.indexOf(marker, pos);
        if (at < 0) at = text.length();
        Group body = new Group(text.substring(pos, at));
        pos = at;
        return body;
    }

    @Override
    public ExpressionList parse(Parser ql) throws ParseException {
        ExpressionList xs = new ExpressionList();
        for (skipSpaces(); pos < text.length(); skipSpaces()) {
            char c = text.charAt(pos);
            if (c == '{') {
                xs.addAll(readGroup(ql).parse(ql));
            } else if (c == '^') {
                pos++;
                xs.add(OperatorFactory.power());
                xs.add(BracketFactory.superscriptOpen());
                xs.addAll(readArgument(ql).parse(ql));
                xs.add(BracketFactory.superscriptClose());
            } else {
                int start = pos;
                String name = c == '\\' ? readName() : String.valueOf(c);
                Command command = ql.getCommands().getCommand(name);
                if (command != null) {
                    if (c != '\\') pos++;
                    xs.addAll(this == ql ? command.parse(ql) : command.parse(ql, this));
                } else if (c == '\\') {
                    if (!SYMBOLS.containsKey(name)) throw new ParseException("Unknown command \\" + name);
                    xs.addAll(CellFormat.parse(SYMBOLS.get(name)));
                } else {
                    pos = start;
                    xs.addAll(CellFormat.parse(new String(Character.toChars(readCodePoint()))));
                }
            }
        }
        return xs;
    }

    @Override
    public ExpressionList parse(Parser ql, Box boxNode) throws ParseException {
        return parse(ql);
    }

    @Override
    public String getText(Parser ql) { return text; }

    @Override
    public Object clone() { return new Group(text); }
}
