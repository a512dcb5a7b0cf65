/*
 * Calculator engine that exposes both sides of the matrix screen: the result display and the
 * editor view.
 */
package app.matrix;

import app.keyboard.CalcEngine;

/**
 * matrix host
 */

public interface MatrixHost extends CalcEngine {
    MatrixContract.MatrixViewContract getDisplay();

    MatrixContract.MatrixHostEditor getEditorView();
}
