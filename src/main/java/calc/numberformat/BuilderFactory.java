/*
 * Declares an abstract class whose static createBuilder method returns null.
 */
package calc.numberformat;

abstract class BuilderFactory {

    static StringBuilder createBuilder() {
        return null;
    }
}
