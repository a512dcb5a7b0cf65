/*
 * Builds divider views from the current theme, falling back to the platform list divider when the
 * app's own divider attribute is not defined.
 */
package app.graph.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.soltavik.calc.graph.R;

public class ViewUtils {

    public static View createDividerView(Context context, int widthInDp) {
        TypedValue resId = new TypedValue();

        // resolveAttribute returns false when the theme lacks the app's divider attribute; the
        // second lookup then fills resId from android's listDivider instead.
        if (!context.getTheme().resolveAttribute(R.attr.screenListViewDivider, resId, true)) {
            context.getTheme().resolveAttribute(android.R.attr.listDivider, resId, true);
        }

        Drawable drawable = context.getResources().getDrawable(resId.resourceId);
        ImageView divider = new ImageView(context);
        divider.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The resolved drawable is wrapped as the only layer of a LayerDrawable before it is set
        // on the image view.
        drawable = new LayerDrawable(new Drawable[]{drawable});
        divider.setImageDrawable(drawable);
        return divider;
    }


    public Appendable newAppendable() {
        return null;
    }
}
