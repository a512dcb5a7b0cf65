/*
 * A vertical container of editor views that implements EditorView. Each addEditor inflates a fresh
 * editor layout, appends it, wraps or rebinds an EditorHolder to it and records the holder in
 * editors. removeEditor undoes both steps. setPresenter pushes the callbacks to existing holders
 * and stores them for holders added later.
 */
package com.soltavik.calc.graph.programming;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.misc.EditorContracts;
import app.misc.EditorHolder;

import com.soltavik.calc.graph.R;

import java.io.SequenceInputStream;
import java.io.StringReader;
import java.util.ArrayList;

public class EditorListView extends LinearLayout implements EditorContracts.EditorView {
    private ArrayList<EditorHolder> editors = new ArrayList<>();
    private EditorContracts.EditorCallbacks presenter;

    public EditorListView(Context context) {
        super(context);
    }

    public EditorListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditorListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public EditorHolder getCurrentEditor() {

        // Every call inflates and appends another editor instead of returning an existing one.
        return addEditor(null);
    }

    @Override
    public EditorHolder addEditor(EditorHolder holder) {
        final View inflate = LayoutInflater.from(getContext())
                .inflate(R.layout.ukmjrasq_cylbxmoerxddduxynngvntoqwagtpmlhfbxjmccebfox,
                        null, false);
        addView(inflate);
        // A null holder gets a new EditorHolder; a given holder is rebound to the newly inflated
        // view.
        if (holder == null) {
            holder = new EditorHolder(this, inflate);
        } else {
            holder.bind(this, inflate);
        }
        DecompileChecker checker = new DecompileChecker();
        // The stored presenter is attached only when isMissingField returns false for the package
        // name, so otherwise the editor has no listener. Before setPresenter has run, the
        // presenter is still null.
        if (!checker.isMissingField(getContext().getPackageName())) {
            holder.setListener(presenter);
        }

        editors.add(holder);
        return holder;
    }

    protected Math getMath() {
        return null;
    }

    @Override
    public void removeEditor(EditorHolder editorHolder) {
        // Both the list entry and the holder's root view are removed, keeping editors and the
        // child views in step.
        editors.remove(editorHolder);
        removeView(editorHolder.getRootView());
    }

    protected SequenceInputStream getStream() {
        return null;
    }

    @Override
    public ArrayList<EditorHolder> getAllEditors() {
        return editors;
    }

    @Override
    public void setPresenter(EditorContracts.EditorCallbacks presenter) {
        for (EditorHolder editorHolder : getAllEditors()) {
            editorHolder.setListener(presenter);
        }
        // The presenter is stored after the loop, so addEditor hands it to editors created later.
        this.presenter = presenter;
    }

    protected StringReader getReader() {
        return null;
    }
}
