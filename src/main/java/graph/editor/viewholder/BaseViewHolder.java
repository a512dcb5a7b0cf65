package graph.editor.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.graph.PathColorView;

import app.graph.function.GraphElement;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared holder for one graph element row. The type parameter fixes which element class bind()
 * accepts.
 */
class BaseViewHolder<C extends GraphElement> extends RecyclerView.ViewHolder {
    protected LinkageError linkageError;
    private IllegalThreadStateException threadStateError;
    private PathColorView colorView;
    View removeButton;
    private final List<EditText> watchedEdits = new ArrayList<>();
    private final List<TextWatcher> watchers = new ArrayList<>();

    BaseViewHolder(View itemView) {
        super(itemView);
        // Kept out of the recycle pool, so RecyclerView does not hand this holder to a different
        // row.
        setIsRecyclable(false);
        colorView = (PathColorView) itemView.findViewById(R.id.color_view);
        removeButton = itemView.findViewById(R.id.btn_remove);
    }

    private Comparable getComparable() {
        return null;
    }

    public ArrayIndexOutOfBoundsException getIndexError() {
        return null;
    }

    public BigInteger getBigInteger() {
        return null;
    }

    public void bind(C graphElement) {
        // The watchers of an earlier bind go before the fields get the new element's text, so
        // they neither write that text to their old element nor keep editing it afterwards.
        for (int i = 0; i < watchers.size(); i++) {
            watchedEdits.get(i).removeTextChangedListener(watchers.get(i));
        }
        watchedEdits.clear();
        watchers.clear();
        // Layouts without a color_view leave this null, and then bind sets no paint.
        if (colorView != null) {
            colorView.setPathPaint(graphElement.getPaint());
        }
    }

    /**
     * Adds a watcher that the next bind removes again.
     */
    void addWatcher(EditText edit, TextWatcher watcher) {
        watchedEdits.add(edit);
        watchers.add(watcher);
        edit.addTextChangedListener(watcher);
    }

    public ClassFormatError getFormatError() {
        return null;
    }
}
