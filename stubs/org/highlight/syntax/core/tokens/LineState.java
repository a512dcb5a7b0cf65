// Stand-in for org.highlight.syntax.core.tokens.LineState (jEdit port), not the real library:
// the token list of one line, ended by a token with id 127.
package org.highlight.syntax.core.tokens;

public class LineState {
    private TokenNode first;
    private TokenNode last;

    public LineState() {
        first = last = new TokenNode(TokenNode.END, 0, 0);
    }

    void add(byte id, int offset, int length) {
        TokenNode node = new TokenNode(id, offset, length);
        if (first.id == TokenNode.END) {
            node.next = first;
            first = node;
        } else {
            TokenNode prev = first;
            while (prev.next != last) prev = prev.next;
            node.next = last;
            prev.next = node;
        }
    }

    public TokenNode getTokens() {
        return first;
    }
}
