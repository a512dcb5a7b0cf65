/*
 * Ties one input editor, one result editor, a progress bar and three buttons inside a card to the
 * callbacks that evaluate input. A holder is either built around an existing view, where bind runs
 * at once, or from saved text, which waits until a later bind copies it into the editors. Before
 * binding, getInput and getResult return that saved text. Running cancels the previous evaluation
 * task and asks the listener for a new one, and autocomplete picks go to the same listener.
 */
package app.misc;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ProgressBar;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.programming.EditorListView;
import com.soltavik.calc.graph.view.calcbutton.AutofitButtonLabel;
import com.soltavik.ide.editor.theme.model.EditorTheme;
import com.soltavik.ide.editor.view.CodeEditor;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Collections;

import app.docs.SuggestAdapter;
import app.calc.settings.PreferenceSettings;
import app.symbolic.Engine;

import org.matheclipse.core.interfaces.IExpr;

/**
 * hold information of each editor: input editor, result editor
 *
 */
public class EditorHolder implements SuggestAdapter.SuggestionListener {
    private static final String TAG = "EditorViewHolder";

    protected IntBuffer intBuffer;
    public AbstractMethodError abstractMethodError;
    protected CharBuffer charBuffer;

    private EditorListView owner;

    private View rootView;

    private CodeEditor inputEditor;
    private CodeEditor resultEditor;

    private ProgressBar progressBar;

    private PreferenceSettings settings;

    //Auto Complete
    private SuggestAdapter adapter;

    private AsyncTask<Void, Void, IExpr> evalTask;
    private Engine mode;

    private EditorContracts.EditorCallbacks listener;

    //restore input from file when initialize
    private String initialInput;

    //restore result from file when initialize
    private String initialResult;

    /**
     * Bind data
     */
    public EditorHolder(EditorListView owner, View rootView) {
        bind(owner, rootView);
    }

    /**
     * Used to restore saved editors: no views are set, so the text waits in these fields until
     * bind.
     */
    EditorHolder(String input, String result) {
        initialInput = input;
        initialResult = result;
    }

    private void confirmDelete() {
        // Does nothing before bind, since both the input editor and the owning list are set only
        // there.
        if (inputEditor == null || owner == null) return;
        // Empty input is removed without asking; any text brings up a confirmation dialog, and
        // only its positive button removes the holder.
        if (inputEditor.getText().length() == 0) {
            owner.removeEditor(this);
        } else {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(owner.getContext());
            builder.setMessage(R.string.message_config_delete);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    owner.removeEditor(EditorHolder.this);
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Evaluate
     */
    private void evaluate() {
        // Expects both bind and setListener to have run: the editors are checked here, but the
        // listener is used as it is.
        if (resultEditor == null || inputEditor == null) return;
        if (evalTask != null) {
            // Cancelling first means that an older, slower evaluation is cancelled once a newer
            // one starts from this holder.
            evalTask.cancel(true);
        }
        evalTask = listener.createEvalTask(getMode(), resultEditor, progressBar, inputEditor.getText().toString());
        // The thread pool executor lets tasks from different holders run side by side instead of
        // queuing on AsyncTask's default serial executor.
        evalTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private Context resolveContext() {
        // Valid only once bind has set inputEditor, and bind calls it right after doing so.
        return inputEditor.getContext();
    }

    public Engine getMode() {
        // The engine is built once and cached, so a change to the relaxed-syntax setting after the
        // first call does not reach this holder. Before bind, settings is null and relaxed syntax
        // defaults to true.
        if (mode == null) {
            final PreferenceSettings settings = this.settings;
            mode = Engine.create(settings != null ? settings.isRelaxedSyntax() : true);
        }
        return mode;
    }

    public void setListener(EditorContracts.EditorCallbacks listener) {
        this.listener = listener;
    }

    public void bind(EditorListView owner, View rootView) {
        this.owner = owner;
        this.rootView = rootView;

        inputEditor = rootView.findViewById(R.id.edit_input);
        inputEditor.getDocument().setLanguage("mathematica");

        resultEditor = rootView.findViewById(R.id.edit_result);

        progressBar = rootView.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);

        // Must come after inputEditor is found, because resolveContext takes its context from it.
        settings = PreferenceSettings.create(resolveContext());

        // The colours for both buttons, the card and both dividers all come from the input
        // editor's theme.
        EditorTheme theme = inputEditor.getEditorTheme();

        AutofitButtonLabel btnRun = rootView.findViewById(R.id.btn_run);
        AutofitButtonLabel btnRemove = rootView.findViewById(R.id.btn_remove);

        btnRun.setTextColor(theme.getForegroundColor());
        btnRemove.setTextColor(theme.getForegroundColor());

        CardView cardView = rootView.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(theme.getBackgroundColor());

        rootView.findViewById(R.id.divider).setBackgroundDrawable(
                new ColorDrawable(theme.getDividerStyle().getColor()));
        rootView.findViewById(R.id.divider2).setBackgroundDrawable(
                new ColorDrawable(theme.getDividerStyle().getColor()));

        btnRun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evaluate();
            }
        });

        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete();
            }
        });
        rootView.findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing also cancels any pending evaluation. evalTask keeps pointing at the
                // cancelled task, and evaluate cancels it again without harm.
                inputEditor.setText("");
                resultEditor.setText("");
                if (evalTask != null) {
                    evalTask.cancel(true);
                }
            }
        });

        // Text saved by the string constructor is applied only now that the editors exist; a
        // holder built around a view has none.
        if (initialInput != null) {
            inputEditor.setText(initialInput);
        }
        if (initialResult != null) {
            resultEditor.setText(initialResult);
        }

        ArrayList<String> arrayList = new ArrayList<>();
        Context context = inputEditor.getContext();
        try {
            // Each file name in this asset folder becomes one autocomplete suggestion.
            String[] functions = context.getAssets().list("help/functions_md/functions");
            for (int i = 0; i < functions.length; i++) {
                //remove file extension
                String temp = functions[i];
                // Drops the last three characters, so a 7-character name keeps its first 4.
                functions[i] = temp.substring(0, temp.length() - 3);
            }

            // If listing fails, nothing is added, because addAll comes after the loop, and the
            // adapter is then built on an empty list.
            Collections.addAll(arrayList, functions);

        } catch (IOException e) {
            e.printStackTrace();
        }
        adapter = new SuggestAdapter(context, android.R.layout.simple_list_item_1, arrayList);
        // The holder itself receives picks and forwards them in onSuggestionSelected.
        adapter.setListener(this);
        inputEditor.setAdapter(adapter);
        inputEditor.setThreshold(1);
    }

    @Override
    public void onSuggestionSelected(String suggestion) {
        // Picks made before setListener has been called are dropped.
        if (listener != null) {
            listener.onSuggestionSelected(suggestion);
        }
    }

    public View getRootView() {
        return rootView;
    }

    String getInput() {
        // Before bind, the saved text is returned, so holders without views still save their
        // content.
        if (inputEditor == null) {
            return initialInput;
        }
        return inputEditor.getText().toString();
    }

    String getResult() {
        if (resultEditor == null) {
            return initialResult;
        }
        return resultEditor.getText().toString();
    }

    CodeEditor getInputEditor() {
        return inputEditor;
    }

    public EditorContracts.EditorCallbacks getListener() {
        return listener;
    }

    protected BufferedOutputStream outputStream() {
        return null;
    }

    protected IllegalArgumentException illegalArgument() {
        return null;
    }
}
