/*
 * Declares what a token exposes for display: its symbol, error, delete and cursor-placement flags
 * with setters, and checks against a neighbouring Token.
 */
package app.editor.token;

public interface DisplayAttributes {

    String getSymbol();
    boolean getErrorToken();
    boolean getCanDelete();
    boolean getCanPutCursorAfter();
    boolean getCanPutCursorBefore();
    void setCanDelete(boolean canDelete);
    boolean canPrecede(Token following);
    void setCanPutCursorAfter(boolean canPutCursorAfter);
    boolean canFollow(Token preceding);
    void setCanPutCursorBefore(boolean canPutCursorProperty);
    void setErrorToken(boolean isErrorToken);
}
