/*
 * Builds the editor's bracket tokens. The public static methods create fresh tokens, and each
 * nested BracketToken subclass fixes its kind's type, default symbol, delete and cursor settings
 * and displayed symbol. fromTypeAndSettings rebuilds saved tokens through each subclass's map
 * constructor, choosing the class by TokenType. Int and term brackets save their showSymbol choice
 * in the map. Several getSymbol overrides also read the global Flags settings, so a token's
 * displayed symbol can change without rebuilding it. Matrices reuse list brackets for the outer
 * pair and term brackets for rows and cells.
 */
package editor.math.bracket;

import app.editor.token.Token;
import app.formula.matrix.ExpressionMap;
import app.layout.config.Flags;
import app.ops.TokenType;

import static app.ops.TokenType.*;

public class BracketFactory {

    /**
     * Unlike its closing partner, this has no dedicated subclass: it is a plain BracketToken with
     * an empty symbol, so restoring it relies on the tokenClass fallback in fromTypeAndSettings.
     */
    public static Token repeatDecimalOpen() {
        return new BracketToken("", B_REPEAT_DECIMAL_OPEN);
    }

    public static BracketToken superscriptClose() {
        return new SuperscriptCloseToken();
    }

    public static BracketToken createIntOpen(boolean showSymbol) {
        return new IntOpenToken(showSymbol);
    }

    public static BracketToken createIntClose(boolean showSymbol) {
        return new IntCloseToken(showSymbol);
    }

    /**
     * A term opener whose symbol stays hidden unless Flags.showSymbols is set.
     */
    public static Token termOpen() {
        return createTermOpen(false);
    }

    public static Token createTermOpen(boolean showSymbol) {
        return new TermOpenToken(showSymbol);
    }

    /**
     * The boolean becomes the token's showSymbol setting.
     */
    public static Token createTermClose(boolean create) {
        return new TermCloseToken(create);
    }

    /**
     * Parentheses are plain BracketTokens with a visible symbol, and they too are restored through
     * the tokenClass fallback.
     */
    public static BracketToken parenthesesClose() {
        return new BracketToken(")", B_PARENTHESES_CLOSE);
    }

    public static BracketToken intClose() {
        return createIntClose(false);
    }

    public static BracketToken intOpen() {
        return createIntOpen(false);
    }

    public static BracketToken parenthesesOpen() {
        return new BracketToken("(", B_PARENTHESES_OPEN);
    }

    public static Token termClose() {
        return createTermClose(false);
    }

    public static BracketToken superscriptOpen() {
        return new SuperscriptOpenToken();
    }

    public static BracketToken sqrtClose() {
        return new SqrtCloseToken();
    }

    public static BracketToken sqrtOpen() {
        return new SqrtOpenToken();
    }

    public static BracketToken absOpen() {
        return new AbsOpenToken();
    }

    public static BracketToken absClose() {
        return new AbsCloseToken();
    }

    public static BracketToken fractionOpen() {
        return new FractionOpenToken();
    }

    public static BracketToken fractionClose() {
        return new FractionCloseToken();
    }

    public static Token repeatDecimalClose() {
        return new RepeatDecimalCloseToken();
    }

    public static BracketToken listOpen() {
        return new ListOpenToken();
    }

    public static BracketToken listClose() {
        return new ListCloseToken();
    }

    /**
     * The brackets around the rows of a matrix or vector.
     */
    public static BracketToken openOuter() {
        return listOpen();
    }

    public static BracketToken closeOuter() {
        return listClose();
    }

    /**
     * The brackets around one row, and around one cell.
     */
    public static Token openInner() {
        return termOpen();
    }

    public static Token closeInner() {
        return termClose();
    }

    /**
     * Private, so the class is used only through its static methods.
     */
    private BracketFactory() {
    }

    // Restores a bracket token of the given type from its saved settings.
    public static Token fromTypeAndSettings(TokenType type, ExpressionMap map) {
        // The parentheses and repeat-decimal types have no case here and fall to the default
        // branch. They come back as a plain BracketToken only when the map's tokenClass is
        // "bracket", which BracketToken.save writes; any other map gives null.
        return switch (type) {
            case B_SUPERSCRIPT_OPEN -> new SuperscriptOpenToken(map);
            case B_SUPERSCRIPT_CLOSE -> new SuperscriptCloseToken(map);
            case B_INT_CLOSE -> new IntCloseToken(map);
            case B_INT_OPEN -> new IntOpenToken(map);
            case B_TERM_CLOSE -> new TermCloseToken(map);
            case B_TERM_OPEN -> new TermOpenToken(map);
            case B_LIST_CLOSE -> new ListCloseToken(map);
            case B_LIST_OPEN -> new ListOpenToken(map);
            case B_FRACTION_OPEN -> new FractionOpenToken(map);
            case B_FRACTION_CLOSE -> new FractionCloseToken(map);
            case B_SQRT_OPEN -> new SqrtOpenToken(map);
            case B_SQRT_CLOSE -> new SqrtCloseToken(map);
            case B_ABS_OPEN -> new AbsOpenToken(map);
            case B_ABS_CLOSE -> new AbsCloseToken(map);
            default -> {
                String tokenClass = map.getString("tokenClass");
                if (tokenClass != null && tokenClass.equals("bracket")) {
                    yield new BracketToken(map);
                }
                yield null;
            }
        };
    }

    /**
     * Opening Int bracket that keeps showSymbol in the map, so the choice survives a save and
     * restore.
     */
    static class IntOpenToken extends BracketToken {

        private boolean showSymbol;

        IntOpenToken(ExpressionMap map) {
            super(map);
            // The restoring constructors here reread only showSymbol; they do not call the cursor
            // or delete setters that the fresh constructors call.
            this.showSymbol = map.getBoolean("showSymbol");
        }

        IntOpenToken(boolean showSymbol) {
            // Shows "[" only when asked for; with showSymbol false the symbol passed up is empty.
            super(showSymbol ? "[" : "", TokenType.B_INT_OPEN);
            this.showSymbol = showSymbol;
            setCanPutCursorBefore(false);
            setCanPutCursorAfter(false);
        }

        @Override
        public void save(ExpressionMap map) {
            super.save(map);
            map.put("showSymbol", showSymbol);
        }

        @Override
        public String getSymbol() {
            // The global forceBrackets flag or the token's own showSymbol forces "["; with both
            // off, the base class answers.
            if (Flags.forceBrackets)
                return "[";
            if (showSymbol)
                return "[";
            return super.getSymbol();
        }
    }

    /**
     * Closing Int bracket: a fresh one cannot be deleted or have the cursor placed before it,
     * while the opener blocks the cursor on both of its sides.
     */
    static class IntCloseToken extends BracketToken {

        private boolean showSymbol;

        IntCloseToken(ExpressionMap map) {
            super(map);
            this.showSymbol = map.getBoolean("showSymbol");
        }

        IntCloseToken(boolean showSymbol) {
            super(showSymbol ? "]" : "", B_INT_CLOSE);
            this.showSymbol = showSymbol;
            setCanDelete(false);
            setCanPutCursorBefore(false);
        }

        @Override
        public String getSymbol() {
            if (Flags.forceBrackets)
                return "]";
            if (showSymbol)
                return "]";
            return super.getSymbol();
        }

        @Override
        public void save(ExpressionMap map) {
            super.save(map);
            map.put("showSymbol", showSymbol);
        }
    }

    /**
     * Closer for a row or cell; its visible symbol follows Flags.showSymbols rather than
     * forceBrackets.
     */
    static class TermCloseToken extends BracketToken {

        private boolean showSymbol;

        TermCloseToken(ExpressionMap map) {
            super(map);
            this.showSymbol = map.getBoolean("showSymbol");
        }

        TermCloseToken(boolean showSymbol) {
            super(showSymbol ? ")" : "", B_TERM_CLOSE);
            this.showSymbol = showSymbol;
            // A fresh term closer is locked on all sides: it cannot be deleted and takes no cursor
            // before or after it.
            setCanDelete(false);
            setCanPutCursorBefore(false);
            setCanPutCursorAfter(false);
        }

        @Override
        public String getSymbol() {
            // Its own showSymbol or the global showSymbols flag gives "]"; otherwise the base
            // class answers.
            if (showSymbol)
                return "]";
            if (Flags.showSymbols)
                return "]";
            return super.getSymbol();
        }

        @Override
        public void save(ExpressionMap map) {
            super.save(map);
            map.put("showSymbol", showSymbol);
        }

        @Override
        public boolean canPrecede(Token token) {
            return token != null && (token.getType() == B_TERM_OPEN);
        }

        @Override
        public boolean canFollow(Token token) {
            return token != null && (token.getType() == B_TERM_CLOSE);
        }
    }

    /**
     * Term opener: a fresh one cannot be deleted or have the cursor placed before it.
     */
    static class TermOpenToken extends BracketToken {

        private boolean showSymbol;

        TermOpenToken(ExpressionMap map) {
            super(map);
            this.showSymbol = map.getBoolean("showSymbol");
        }

        TermOpenToken(boolean showSymbol) {
            super(showSymbol ? "(" : "", B_TERM_OPEN);
            this.showSymbol = showSymbol;
            setCanDelete(false);
            setCanPutCursorBefore(false);
        }

        @Override
        public String getSymbol() {
            // Same rule as the closer: showSymbol or Flags.showSymbols gives "[".
            if (showSymbol)
                return "[";
            if (Flags.showSymbols)
                return "[";
            return super.getSymbol();
        }

        @Override
        public void save(ExpressionMap map) {
            super.save(map);
            map.put("showSymbol", showSymbol);
        }
    }

    /**
     * Superscript brackets are built with an empty symbol and show "]" or "[" only while
     * Flags.forceBrackets is on.
     */
    static class SuperscriptCloseToken extends BracketToken {

        SuperscriptCloseToken() {
            super("", B_SUPERSCRIPT_CLOSE);
            setCanDelete(false);
        }

        SuperscriptCloseToken(ExpressionMap map) {
            super(map);
        }

        @Override
        public String getSymbol() {
            if (Flags.forceBrackets)
                return "]";
            return super.getSymbol();
        }
    }

    static class SuperscriptOpenToken extends BracketToken {

        SuperscriptOpenToken() {
            super("", B_SUPERSCRIPT_OPEN);
            setCanPutCursorBefore(false);
        }

        SuperscriptOpenToken(ExpressionMap map) {
            super(map);
        }

        @Override
        public String getSymbol() {
            if (Flags.forceBrackets)
                return "[";
            return super.getSymbol();
        }
    }


    /**
     * The no-argument constructors give the sqrt, abs and fraction brackets an empty symbol, and
     * none of them overrides getSymbol.
     */
    static class SqrtCloseToken extends BracketToken {

        SqrtCloseToken() {
            super("", B_SQRT_CLOSE);
            setCanDelete(false);
        }

        SqrtCloseToken(ExpressionMap map) {
            super(map);
        }
    }

    static class SqrtOpenToken extends BracketToken {

        SqrtOpenToken(ExpressionMap map) {
            super(map);
        }

        SqrtOpenToken() {
            super("", B_SQRT_OPEN);
            setCanPutCursorBefore(false);
        }
    }

    static class AbsCloseToken extends BracketToken {

        AbsCloseToken() {
            super("", B_ABS_CLOSE);
            setCanDelete(false);
        }

        AbsCloseToken(ExpressionMap map) {
            super(map);
        }
    }

    static class AbsOpenToken extends BracketToken {

        AbsOpenToken() {
            super("", B_ABS_OPEN);
            // Turns the cursor after the opener on and forbids it before the opener.
            setCanPutCursorAfter(true);
            setCanPutCursorBefore(false);
        }

        AbsOpenToken(ExpressionMap map) {
            super(map);
        }
    }


    static class FractionCloseToken extends BracketToken {
        FractionCloseToken() {
            super("", B_FRACTION_CLOSE);
            setCanPutCursorBefore(false);
            setCanDelete(false);
        }

        FractionCloseToken(ExpressionMap map) {
            super(map);
        }
    }

    static class FractionOpenToken extends BracketToken {
        /**
         * The fraction opener blocks delete and the cursor after it, while the closer blocks
         * delete and the cursor before it.
         */
        FractionOpenToken() {
            super("", B_FRACTION_OPEN);
            setCanDelete(false);
            setCanPutCursorAfter(false);
        }

        FractionOpenToken(ExpressionMap map) {
            super(map);
        }
    }

    /**
     * Has no map constructor, so a saved closer is restored as a plain BracketToken by the
     * fallback in fromTypeAndSettings.
     */
    static class RepeatDecimalCloseToken extends BracketToken {
        RepeatDecimalCloseToken() {
            super("", B_REPEAT_DECIMAL_CLOSE);
            setCanDelete(false);
        }
    }

    /**
     * Stores "}" as its symbol but prints ")" from toString, so text output of a list or matrix
     * uses round brackets.
     */
    static class ListCloseToken extends BracketToken {

        ListCloseToken() {
            super("}", B_LIST_CLOSE);
            setCanDelete(false);
        }

        ListCloseToken(ExpressionMap map) {
            super(map);
        }

        @Override
        public String toString() {
            return ")";
        }
    }

    /**
     * Mirror of ListCloseToken: it stores "{", prints "(" and sets no cursor or delete limits.
     */
    static class ListOpenToken extends BracketToken {

        ListOpenToken() {
            super("{", B_LIST_OPEN);
        }

        ListOpenToken(ExpressionMap map) {
            super(map);
        }

        @Override
        public String toString() {
            return "(";
        }
    }
}
