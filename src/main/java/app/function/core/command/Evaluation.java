package app.function.core.command;

/**
 * Options of an evaluation started by the equals key.
 */
public class Evaluation {
    /**
     * A flag passed with the equals key. The simple keypad passes none.
     */
    public enum Flag {
    }
}
