/*
 * Static holder of two values shared across the statistics mode, each in an AtomicReference that
 * is handed out directly, so callers read and replace the value in place; the class cannot be
 * instantiated.
 */
package app.stats;

import java.util.concurrent.atomic.AtomicReference;

import app.keyboard.CalcEngine;

/**
 * State of the statistics mode shared by its display and its presenters: the keyboard-side
 * screen (the StatsFragment, a StatsView) and whether the data table has a frequency column
 * (the frequency preference). StatPresenter sets both when it is put in place.
 */
public class StatSession {
    private static final AtomicReference<CalcEngine> SCREEN = new AtomicReference<>();
    /**
     * Starts as true, so the frequency column is on until something sets it otherwise; SCREEN
     * starts empty.
     */
    private static final AtomicReference<Boolean> FREQUENCY_COLUMN = new AtomicReference<>(true);

    private StatSession() {
    }

    public static AtomicReference<CalcEngine> screen() {
        return SCREEN;
    }

    public static AtomicReference<Boolean> frequencyColumn() {
        return FREQUENCY_COLUMN;
    }
}
