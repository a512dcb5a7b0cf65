// Stand-in for org.highlight.syntax.core.tokens.TokenNode (jEdit port), not the real library.
package org.highlight.syntax.core.tokens;

public class TokenNode {
    public static final byte END = 127;
    public byte id;
    public int offset;
    public int length;
    public TokenNode next;

    public TokenNode(byte id, int offset, int length) {
        this.id = id;
        this.offset = offset;
        this.length = length;
    }
}
