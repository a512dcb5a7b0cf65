/*
 * Declares clipboard operations on expressions: loading and persisting with a Context, copying,
 * pasting and clearing.
 */
package app.clipboard;

import android.content.Context;

import app.formula.matrix.ExpressionList;

public interface ClipboardApi {

    void load(Context context);

    void copy(Context context, ExpressionList expression, String text);

    void clear();

    void persist(Context context);

    ExpressionList paste(Context context);
}
