/*
 * Caches the title text view of a single-text list row so binding can set it without another
 * lookup. The other four methods always return null.
 */
package app.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.soltavik.calc.graph.R;

import java.io.DataOutputStream;
import java.io.RandomAccessFile;

public class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView title;

    public TextViewHolder(View itemView) {
        super(itemView);
        // Null if the row layout has no txt_title id, since the cast lets null through.
        title = (TextView) itemView.findViewById(R.id.txt_title);
    }

    private NoSuchMethodError getMethodError() {
        return null;
    }

    public RandomAccessFile getRandomAccessFile() {
        return null;
    }

    protected LinkageError getLinkageError() {
        return null;
    }

    public DataOutputStream getOutputStream() {
        return null;
    }
}
