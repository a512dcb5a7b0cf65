/*
 * Declares the keyboard presenter operations that CalcEngine extends, so every mode presenter
 * attached to FullKeyboardFragment implements them. The fragment calls handleButton from onClick
 * for every button it does not handle itself, inside a try that catches any exception. changeMode
 * calls selectStatButton, selectMatrixButton or selectVectorButton on the new presenter right
 * after notifying the callbacks, passing the button to select in that mode. The other methods give
 * queries, such as hasInput, plus editing, sound, dialog and cursor commands.
 */
package app.keyboard;

import android.view.View;

import app.evaluate.config.EvaluateConfig;
import calc.async.BaseTask;

/**
 * Package-private: only types in app.keyboard, such as CalcEngine, can extend it. Code outside the
 * package reaches these methods through CalcEngine.
 */
interface KeyboardActions {
    void resetInput();

    boolean hasInput();

    boolean hasError();

    boolean isEmptyInput();

    void undoInput();

    boolean isRadianMode();

    boolean isGradMode();

    void toggleInverse();

    void toggleHyp();

    boolean isHexMode();

    boolean isBinaryMode();

    boolean isOctalMode();

    boolean isDecimalMode();

    boolean isAlgebraic();

    boolean isComplexMode();

    boolean isStoring();

    void storeValue();

    void recallValue();

    boolean isShiftOn();

    void clearHistory();

    void copyResult();

    void pasteValue();

    boolean canUndo();

    boolean canRedo();

    boolean hasMemory();

    boolean isFraction();

    /**
     * Handles a click on a keyboard button.
     */
    boolean handleButton(View view);

    /**
     * Varargs parameter, so it can be called with no listeners, in which case the implementation
     * receives an empty array.
     */
    boolean addListeners(BaseTask.ResultListener... listeners);

    void onKeyboardReady();

    EvaluateConfig getSettings();

    boolean getKeyboardPrefs();

    boolean getTag();

    boolean zoomIn();

    boolean zoomOut();

    void resetZoom();

    void showAxes();

    void hideAxes();

    void toggleGrid();

    void initSounds();

    boolean playClickSound();

    boolean hasFocus();

    boolean isSelected();

    boolean isVisible();

    boolean isLocked();

    boolean isCompact();

    void clearScreen();

    void resetScreen();

    boolean isAnimating();

    boolean isReadOnly();

    boolean isScrollable();

    void scrollToEnd();

    boolean isDragging();

    boolean isPressed();

    boolean isEnabledState();

    void flipCard();

    boolean isFlipped();

    void showKeypad();

    void hideKeypad();

    void showHelp();

    void hideHelp();

    boolean isHelpShown();

    void openSettings();

    void closeSettings();

    void refreshLabels();

    void refreshIcons();

    void updateTheme();

    void updateFonts();

    void updateColors();

    void updateLayout();

    void updateMetrics();

    boolean isActive();

    boolean handleLongButton(View view);

    void flushBuffer();

    void reloadState();

    void commitPending();

    void rollbackPending();

    void enableSound();

    void disableSound();

    void enableHaptic();

    void disableHaptic();

    void showGuide();

    void hideGuide();

    void resetGuide();

    void playSound();

    void stopSound();

    boolean isSoundOn();

    boolean isHapticOn();

    boolean isPagingEnabled();

    boolean isGestureEnabled();

    boolean isScrollEnabled();

    boolean isPaused();

    boolean isBusy2();

    boolean hasSelection();

    boolean hasClipboard();

    boolean isPasting();

    boolean isEditable();

    boolean isDirty();

    void markClean();

    void markDirty();

    void lockInput();

    void unlockInput();

    void flushInput();

    boolean hasPendingAction();

    void openHistory2();

    void closeHistory();

    void clearSelection();

    void selectAll();

    void deselectAll();

    void invalidateView();

    /**
     * The three select methods that follow are called by changeMode only when callbacks are
     * present and the view exists.
     */
    boolean isSwitchOn();

    /**
     * Selects the given button when the vector mode is entered.
     */
    boolean selectVectorButton(View view);

    boolean handleSecondaryButton(View view);

    void closeMenu();

    /**
     * Selects the given button when the matrix mode is entered.
     */
    boolean selectMatrixButton(View view);

    void showMenu();

    boolean openMenu(View view);

    void reloadLayout();

    /**
     * Selects the given button when the statistics mode is entered.
     */
    boolean selectStatButton(View view);

    void reloadPreferences();

    boolean handleTouchButton(View view);

    void resumeInput();

    boolean handleLongTouch(View view);

    void pauseInput();

    boolean handleSwipe(View view);

    void resetLayout();

    boolean handlePaste(View view);

    void refreshPreview();

    boolean handleDrag(View view);

    void dismissDialog();

    void showDialog();

    void hideDialog();

    void updateDialog();

    boolean isShowingDialog();

    void notifyChanged();

    void requestFocus();

    void clearFocus();

    void selectNext();

    void selectPrevious();

    void moveCursorLeft();

    void moveCursorRight();

    void moveCursorStart();

    void moveCursorEnd();

    boolean canEdit();

}
