/*
 * Presenter for the list of code editors: the constructor registers it with the view, which then
 * calls back for evaluation, file import and function help. Evaluation uses a new AsyncTask for
 * each call, which updates the progress bar and the result editor on the UI thread before and
 * after the engine works in the background. Imported files are read whole as UTF-8 text into a new
 * editor, and help opens a markdown page named after the suggested function.
 */
package app.misc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ProgressBar;

import com.soltavik.calc.graph.programming.EditorListView;
import com.soltavik.ide.editor.view.CodeEditor;

import org.apache.commons.io.IOUtils;
import org.matheclipse.core.interfaces.IExpr;

import java.io.InputStream;

import app.docs.MarkdownFragment;
import app.symbolic.Engine;

/**
 * Runs the editors' code with Symja, opens imported text files as new editors and shows the
 * reference page of a suggested function.
 */
public class EditorPresenter implements EditorContracts.EditorCallbacks {
    private final EditorListView view;
    private final Context context;

    public EditorPresenter(EditorListView view, Context context) {
        this.view = view;
        this.context = context;
        // Registering in the constructor gives the view a presenter as soon as this object exists;
        // the context must be a FragmentActivity, since onSuggestionSelected casts it.
        view.setPresenter(this);
    }

    /** Evaluates content; the result editor shows the result, or the engine's error message. */
    @SuppressLint("StaticFieldLeak")
    @Override
    public AsyncTask<Void, Void, IExpr> createEvalTask(final Engine mode, final CodeEditor resultEditor,
                                                       final ProgressBar progressBar, final String content) {
        return new AsyncTask<Void, Void, IExpr>() {
            // Written on the background thread and read in onPostExecute, which AsyncTask runs
            // afterwards; it is set only when evaluation threw.
            private String error;

            @Override
            protected void onPreExecute() {
                progressBar.setVisibility(View.VISIBLE);
                // Clears the previous result so stale output is not shown while the engine is
                // busy.
                resultEditor.setText("");
            }

            @Override
            protected IExpr doInBackground(Void... voids) {
                try {
                    return mode.evaluate(content);
                } catch (Throwable e) {
                    // Walks to the innermost cause, so a wrapped engine error shows its own
                    // message; with no message, the exception's toString is shown instead.
                    Throwable cause = e;
                    while (cause.getCause() != null) cause = cause.getCause();
                    error = cause.getMessage() != null ? cause.getMessage() : cause.toString();
                    // A null result tells onPostExecute to show the error text instead.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(IExpr result) {
                progressBar.setVisibility(View.GONE);
                resultEditor.setText(result != null ? result.toString() : error);
            }

            @Override
            protected void onCancelled() {
                // A cancelled task only hides the progress bar; the result editor stays as cleared
                // in onPreExecute.
                progressBar.setVisibility(View.GONE);
            }
        };
    }

    /** The file's text goes into a new editor. */
    @Override
    public void onFileSelected(Uri data) {
        try {
            // Any exception while opening, reading or closing is only printed, and then no editor
            // is added.
            InputStream in = context.getContentResolver().openInputStream(data);
            try {
                view.addEditor(new EditorHolder(IOUtils.toString(in, "UTF-8"), ""));
            } finally {
                // Closed in finally, so the stream is released even when reading or adding the
                // editor fails.
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Shows the function's page of the reference. */
    @Override
    public void onSuggestionSelected(String item) {
        // The item becomes the file name under help/functions_md/functions/, e.g. "Sin" opens
        // help/functions_md/functions/Sin.md.
        MarkdownFragment.newInstance("help/functions_md/functions/" + item + ".md")
                .show(((FragmentActivity) context).getSupportFragmentManager(), MarkdownFragment.TAG);
    }
}
