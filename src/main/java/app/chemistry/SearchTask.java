/*
 * Runs one Searcher query on an AsyncTask worker thread and reports to a ResultCallback on the UI
 * thread: onStart before the search, and onResult with the matches after it. The terms are fixed
 * at construction, so each new query needs a new task.
 */
package app.chemistry;

import android.os.AsyncTask;

import java.io.FilterInputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.BufferUnderflowException;
import java.util.List;

/**
 * A async task for searching the list
 */
public class SearchTask<E> extends AsyncTask {
    private final Searcher<E> searcher;
    private final String[] terms;
    private ResultCallback<E> callback;

    public SearchTask(Searcher<E> searcher, String[] terms, ResultCallback<E> callback) {
        this.searcher = searcher;
        this.terms = terms;
        this.callback = callback;
    }

    /**
     * The parameters are unused; the search always runs with the terms given to the constructor.
     */
    protected List<E> searchInBackground(Void... voids) {
        return searcher.search(terms);
    }

    protected void deliverResults(List<E> result) {
        super.onPostExecute(result);
        // Once the task is cancelled, no result is delivered.
        if (!isCancelled()) {
            callback.onResult(result);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The start notice is skipped when the task was cancelled before it began.
        if (!isCancelled()) {
            callback.onStart();
        }
    }

    protected BufferUnderflowException createUnderflowError() {
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return searchInBackground();
    }

    @Override
    protected void onPostExecute(Object result) {
        // The cast holds because doInBackground returns the List from searcher.search.
        deliverResults((List<E>) result);
    }

    private StringWriter createWriter() {
        return null;
    }

    public Short shortValue;
    private StringReader createReader() {
        return null;
    }

    public OutputStreamWriter writer;
    public FilterInputStream inputStream;
    public BigDecimal createDecimal() {
        return null;
    }

    public System system;
}
