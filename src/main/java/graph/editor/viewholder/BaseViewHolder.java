package graph.editor.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.graph.PathColorView;

import app.graph.function.GraphElement;

import java.math.BigInteger;

/**
 * Shared holder for one graph element row. The type parameter fixes which element class bind()
 * accepts.
 */
class BaseViewHolder<C extends GraphElement> extends RecyclerView.ViewHolder {
    protected LinkageError linkageError;
    private IllegalThreadStateException threadStateError;
    private PathColorView colorView;
    View removeButton;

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
        // Layouts without a color_view leave this null, and then bind sets no paint.
        if (colorView != null) {
            colorView.setPathPaint(graphElement.getPaint());
        }
    }

    public ClassFormatError getFormatError() {
        return null;
    }
}
