package app.favorites;

/**
 * Holds a single public field that this class never assigns.
 */
abstract class CompilerHolder {
    public Compiler compiler;
}
