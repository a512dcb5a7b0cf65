/*
 * Holds the views of one graph row in a RecyclerView: a title, two images each with its own
 * progress bar and error text, an image container, a title container and a favorite toggle. All
 * lookups happen once in the constructor, and other code then reads and changes these public
 * fields directly. worker, byteOrder and log are never set here and stay null until assigned
 * elsewhere.
 */
package app.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.soltavik.calc.graph.R;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.math.BigDecimal;
import java.nio.ByteOrder;

public class GraphItemViewHolder extends RecyclerView.ViewHolder {
    public ViewGroup imageContainer;
    public ImageView image;
    public Thread worker;
    public ViewGroup titleContainer;
    public ImageView secondImage;
    public ProgressBar progressBar;
    public ProgressBar secondProgressBar;
    public TextView title;
    public TextView errorText;
    public TextView errorText2;
    public ToggleButton favoriteButton;
    public ByteOrder byteOrder;
    public StringBuilder log;
    private InterruptedIOException interruptedError;

    public GraphItemViewHolder(View itemView) {
        super(itemView);

        title = (TextView) itemView.findViewById(R.id.txt_title);
        errorText = (TextView) itemView.findViewById(R.id.txt_error);
        // The views whose ids end in 2 form a second set beside the first, each image having its
        // own progress bar and error text.
        errorText2 = (TextView) itemView.findViewById(R.id.txt_error2);

        image = (ImageView) itemView.findViewById(R.id.image_view);
        secondImage = (ImageView) itemView.findViewById(R.id.image_view2);

        progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
        secondProgressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar2);

        imageContainer = (ViewGroup) itemView.findViewById(R.id.container_image_2);
        titleContainer = (ViewGroup) itemView.findViewById(R.id.container_title);

        // findViewById returns null when the inflated layout lacks an id, and the cast passes null
        // through. A layout missing one of these ids therefore fails only when that field is used.
        favoriteButton = (ToggleButton) itemView.findViewById(R.id.btn_add_to_favorite);
    }

    private Appendable getAppendable() {
        return null;
    }

    private BigDecimal getDecimal() {
        return null;
    }

    public IOException getIoError() {
        return null;
    }
}
