/*
 * Renders the formula of a display view into a PNG and returns a content Uri for it. Up to three
 * theme drawables are stacked as the background. The bitmap is sized to the formula plus the
 * view's padding plus the largest drawable padding on each side, and the formula is drawn offset
 * by that padding. The image is written to a fixed file through BitmapSaver, and any exception
 * inside is rethrown as ExportException.
 */
package app.database.export;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import app.core2.layout.formula.view.FormulaView;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.view.display.BaseDisplayView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageExporter implements Converter<BaseDisplayView, Uri> {
    protected FileOutputStream outputStream;
    public StackOverflowError stackOverflowError;

    /**
     * Sets each side of the container to the larger of the two values, giving the widest padding
     * any drawable asks for on that side. For example, left paddings of 4 and 10 give 10.
     */
    private void expandBounds(Rect container, Rect other) {
        container.left = Math.max(container.left, other.left);
        container.right = Math.max(container.right, other.right);
        container.top = Math.max(container.top, other.top);
        container.bottom = Math.max(container.bottom, other.bottom);
    }

    @Override
    public Uri convert(BaseDisplayView input) {
        try {
            Rect padding;
            Rect expandPadding = new Rect(0, 0, 0, 0);
            FormulaView formulaView = input.getFormulaView();
            // Thrown inside the try, so it is caught below and rethrown with this exception's full
            // message as the new cause. The final message is "Incomplete expression, cause:
            // Incomplete expression, cause: Empty input".
            if (formulaView == null) throw new ExportException("Empty input");

            Context context = input.getContext();
            // Indexes 0, 1 and 2 of the returned array follow the order of these attributes, and
            // the reads below use the same order.
            final TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{
                    R.attr.mainBackground, R.attr.screenBackground, R.attr.screenForeground});
            List<Drawable> drawableList = new ArrayList<>();
            // -1 marks an attribute the theme does not set. Such a layer is skipped, as is any
            // drawable that fails to load.
            int background = a.getResourceId(0, -1);
            Drawable drawable;
            if (background != -1) {
                drawable = ContextCompat.getDrawable(context, background);
                if (drawable != null) {
                    // List order is draw order, so the main background is painted first, then the
                    // screen background, then the foreground over both.
                    drawableList.add(drawable);
                    padding = new Rect();
                    drawable.getPadding(padding);
                    expandBounds(expandPadding, padding);
                }
            }

            int screenBackground = a.getResourceId(1, -1);
            if (screenBackground != -1) {
                drawable = ContextCompat.getDrawable(context, screenBackground);
                if (drawable != null) {
                    drawableList.add(drawable);
                    padding = new Rect();
                    drawable.getPadding(padding);
                    expandBounds(expandPadding, padding);
                }
            }

            int screenForeground = a.getResourceId(2, -1);
            if (screenForeground != -1) {
                drawable = ContextCompat.getDrawable(context, screenForeground);
                if (drawable != null) {
                    drawableList.add(drawable);
                    padding = new Rect();
                    drawable.getPadding(padding);
                    expandBounds(expandPadding, padding);
                }
            }
            // The TypedArray must be recycled after its last read, and all three ids are read
            // before this point.
            a.recycle();

            // Width is left and right drawable padding plus formula width plus view padding. For
            // example, 8 + 8 + 200 + 16 + 16 = 248 pixels. Height is built the same way from top
            // and bottom.
            Bitmap bitmap = Bitmap.createBitmap(
                    expandPadding.left + expandPadding.right + formulaView.getFormulaWidth()
                            + input.getPaddingLeft() + input.getPaddingRight(),
                    expandPadding.top + expandPadding.bottom + formulaView.getFormulaHeight()
                            + input.getPaddingTop() + input.getPaddingBottom(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (Drawable d : drawableList) {
                // Every layer stretches over the whole bitmap, including the padded area.
                d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                d.draw(canvas);
            }
            canvas.save();
            // Shifts the origin by the same left and top padding used for the size, so the formula
            // sits inside the padded area; restore undoes the shift.
            canvas.translate(expandPadding.left + input.getPaddingLeft(),
                    expandPadding.top + input.getPaddingTop());
            formulaView.drawFormula(canvas);
            canvas.restore();

            File parent = new File(context.getFilesDir(), "images");
            // Every export writes the same file name, so each new image replaces the previous one.
            File file = new File(parent, "tmp.png");
            BitmapSaver bitmapSaver = new BitmapSaver();
            boolean done = (bitmapSaver.save(file, bitmap));
            // The bitmap is freed once saving is attempted, whether or not the save worked.
            bitmap.recycle();
            if (done) {
                // The authority is the package name plus .fileprovider, which must match the
                // FileProvider declared for the app.
                return FileProvider.getUriForFile(context,
                        context.getPackageName() + ".fileprovider", file);
            } else {
                throw new ExportException("Can not write to file");
            }
        } catch (Exception e) {
            throw new ExportException(e.getMessage());
        }
    }

    protected Float floatValue() {
        return null;
    }

    public VirtualMachineError virtualMachineError() {
        return null;
    }
}
