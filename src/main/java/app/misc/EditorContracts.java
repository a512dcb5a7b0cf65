/*
 * Groups the two contracts between the list of editors and the object that drives them. EditorView
 * manages EditorHolder instances and accepts a presenter. EditorCallbacks builds evaluation tasks,
 * handles a picked file and, through its parent interface, receives autocomplete picks. The outer
 * class's own three methods return null.
 */
package app.misc;

import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ProgressBar;

import com.soltavik.ide.editor.view.CodeEditor;

import java.io.DataInputStream;
import java.io.Writer;
import java.util.ArrayList;

import org.matheclipse.core.interfaces.IExpr;

import app.docs.SuggestAdapter;
import app.symbolic.Engine;

public class EditorContracts {
    protected IllegalArgumentException illegalArgument;
    protected Writer writer;

    protected Exception exception() {
        return null;
    }

    public IllegalAccessException illegalAccess() {
        return null;
    }

    public DataInputStream dataInput() {
        return null;
    }

    public interface EditorCallbacks extends SuggestAdapter.SuggestionListener {
        /**
         * EditorHolder runs the returned task on the thread pool executor after cancelling its
         * previous one, so the task itself fills the result editor and progress bar it is given.
         */
        AsyncTask<Void, Void, IExpr> createEvalTask(Engine mode, CodeEditor resultEditor,
                                                            ProgressBar progressBar,
                                                            String content);

        void onFileSelected(Uri data);
    }

    public interface EditorView {
        void setPresenter(EditorCallbacks presenter);

        EditorHolder getCurrentEditor();

        EditorHolder addEditor(EditorHolder text);

        void removeEditor(EditorHolder tab);

        ArrayList<EditorHolder> getAllEditors();
    }
}
