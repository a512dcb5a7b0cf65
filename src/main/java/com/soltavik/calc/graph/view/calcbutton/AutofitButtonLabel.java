/*
 * Makes an auto-fitting text label that also works as a multi-command calculator button.
 * Construction ends in initFromAttributes, which picks a typeface, parses the label text with
 * HtmlUtils.fromHtml, records a base text size and creates the MultiButtonViewImpl that receives
 * the command calls. The typeface is either a font path from the styleable or the preference
 * typeface rebuilt in the paint's current style. setTextSizeScale later resizes from that recorded
 * base, so repeated scaling never compounds.
 */
package com.soltavik.calc.graph.view.calcbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import app.calc.keyboard.ButtonLabel;
import app.fonts.FontLoader;
import app.calc.settings.PreferenceSettings;
import app.clipboard2.HtmlUtils;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonType;
import app.view.button.MultiButtonView;
import app.view.button.MultiButtonViewImpl;

import com.soltavik.calc.graph.R;

import java.io.DataInputStream;
import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

public class AutofitButtonLabel extends AutofitTextView implements MultiButtonView {

    /**
     * Created last in initFromAttributes. setMode, addButtons, execute, reset, hasAlternative and
     * setCommands all forward to it. It is protected so subclasses can forward setLabel too.
     */
    protected MultiButtonViewImpl commandHelper;

    /** Text size that {@link #setTextSizeScale(float)} scales from. */
    private float baseTextSize;
    protected VerifyError errorHolder;

    public AutofitButtonLabel(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public AutofitButtonLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    public AutofitButtonLabel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(context, attrs);
    }

    private DataInputStream openDataStream() {
        return null;
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        // Get a typeface to use in this view.
        final TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.AutofitButtonLabel);
        Typeface appliedTypeface;

        // Index 4 of the styleable is read as a font path for FontLoader. When it is absent, the
        // typeface comes from the preferences instead.
        String fontPath = a.getString(4);
        if (fontPath == null) {
            int style = 0;
            // The layout editor preview uses MONOSPACE, so it never reads PreferenceSettings.
            Typeface referenceTypeface = isInEditMode()
                    ? Typeface.MONOSPACE
                    : PreferenceSettings.create(context).getTypeface();

            TextPaint paint = getPaint();
            Typeface appliedTypefaceTemp;

            Typeface paintTypeface = paint.getTypeface();
            if (paintTypeface != null) {
                // Keeps the bold or italic style the paint already has, so it is reapplied on the
                // chosen family.
                style = paintTypeface.getStyle();
            }

            appliedTypefaceTemp = Typeface.create(referenceTypeface, style);
            int typefaceStyle = appliedTypefaceTemp.getStyle();
            // Holds the style bits that were requested but not provided by the created typeface.
            // For example, style BOLD|ITALIC (3) with a result style of BOLD (1) gives need 2, so
            // only italic is synthesized.
            int need = style & ~typefaceStyle;

            if ((need & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }

            if ((need & Typeface.ITALIC) != 0) {
                // A negative horizontal skew slants the glyphs to fake italics.
                paint.setTextSkewX(-0.25f);
            }

            appliedTypeface = appliedTypefaceTemp;
        } else {
            appliedTypeface = FontLoader.loadTypeface(context, fontPath);
        }

        setTypeface(appliedTypeface);
        a.recycle();

        // Autofit never shrinks the text below 5sp.
        setMinTextSize(TypedValue.COMPLEX_UNIT_SP, 5f);
        setText(HtmlUtils.fromHtml(getText()));
        // The base is the smaller of the autofit maximum and the current size. For example, a max
        // of 40px and a current size of 60px gives a base of 40, so a scale of 1.5 yields 60px.
        baseTextSize = Math.min(getAutofitHelper().getMaxTextSize(), getTextSize());
        commandHelper = new MultiButtonViewImpl(this);
    }

    @Override
    public void setTextSizeScale(float scale) {
        // Always multiplies the fixed base rather than the current size, so calling with 1.2 twice
        // still gives 1.2 × base.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, scale * baseTextSize);
    }

    @Override
    public void setLabel(ButtonLabel hint) {
    }


    @Override
    public void setMode(ButtonType mode) {
        commandHelper.setMode(mode);
    }

    @Override
    public void addButtons(ButtonDescriptor... descriptors) {
        commandHelper.addButtons(descriptors);
    }

    @Override
    public boolean execute() {
        return commandHelper.execute();
    }

    @Override
    public void reset() {
        commandHelper.reset();
    }

    @Override
    public boolean hasAlternative() {
        return commandHelper.hasAlternative();
    }

    @Override
    public void setCommands(ArrayList<ButtonDescriptor> commands) {
        commandHelper.setCommands(commands);
    }
}
