// Stand-in for org.highlight.syntax.core.tokens.LanguageRegistry (jEdit port), not the real library.
// It knows one language, "mathematica" (Symja syntax), with a small line tokenizer. Token ids:
// 0 text, 1 comment, 2 string, 3 number, 4 function or built-in symbol, 5 operator, 6 bracket,
// 7 error (the theme's style index).
package org.highlight.syntax.core.tokens;

import org.highlight.syntax.core.SegmentBuffer;

public class LanguageRegistry {
    private static LanguageRegistry instance;

    public static LanguageRegistry getInstance() {
        if (instance == null) instance = new LanguageRegistry();
        return instance;
    }

    /** Null for a language that is not known, so the document does not highlight. */
    public Language getLanguage(String name) {
        return "mathematica".equals(name) ? new Language(name) : null;
    }

    public static class Language {
        private final String name;

        Language(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void tokenize(SegmentBuffer s, LineState state) {
            char[] a = s.array;
            int end = s.offset + s.count;
            int i = s.offset;
            while (i < end) {
                int start = i;
                char c = a[i];
                byte id;
                if (c == '(' && i + 1 < end && a[i + 1] == '*') {
                    int close = i + 2;
                    while (close + 1 < end && !(a[close] == '*' && a[close + 1] == ')')) close++;
                    i = Math.min(end, close + 2);
                    id = 1;
                } else if (c == '"') {
                    i++;
                    while (i < end && a[i] != '"') i += a[i] == '\\' ? 2 : 1;
                    i = Math.min(end, i + 1);
                    id = 2;
                } else if (Character.isDigit(c) || (c == '.' && i + 1 < end && Character.isDigit(a[i + 1]))) {
                    while (i < end && (Character.isDigit(a[i]) || a[i] == '.')) i++;
                    id = 3;
                } else if (Character.isLetter(c) || c == '$') {
                    while (i < end && (Character.isLetterOrDigit(a[i]) || a[i] == '$')) i++;
                    boolean call = i < end && (a[i] == '[' || a[i] == '(');
                    id = (byte) (Character.isUpperCase(c) || call ? 4 : 0);
                } else if ("()[]{}".indexOf(c) >= 0) {
                    i++;
                    id = 6;
                } else if ("+-*/^=<>!&|:;,?@#%_~.'".indexOf(c) >= 0) {
                    while (i < end && "+-*/^=<>!&|:;?@#%_~.'".indexOf(a[i]) >= 0) i++;
                    if (i == start) i++;
                    id = 5;
                } else {
                    i++;
                    id = (byte) (Character.isWhitespace(c) ? 0 : 7);
                }
                state.add(id, start - s.offset, i - start);
            }
        }
    }
}
