/*
 * An immutable generic pair: the constructor sets two public final fields, name and premium, which
 * callers read directly.
 */
package app.formula.matrix;

/**
 * A font in the font list (FontAdapter): its file name and whether it needs premium.
 */
public class FontItem<N, P> {
    public final N name;
    public final P premium;

    public FontItem(N name, P premium) {
        this.name = name;
        this.premium = premium;
    }
}
