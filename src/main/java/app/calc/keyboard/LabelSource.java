/*
 * Lookup from a key's view id to the label drawn on that key.
 */
package app.calc.keyboard;

/**
 * Gives the label (main, shift and alpha text or icon) shown on the key with the given view id.
 */
public interface LabelSource {
    ButtonLabel getLabel(int id);
}
