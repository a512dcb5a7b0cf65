/*
 * A character span that paints its text in one given colour and underlines it. As an
 * UpdateAppearance, adding or removing it makes the text redraw.
 */
package com.soltavik.ide.editor.text.style;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Marks erroneous text: the theme's error colour, underlined.
 */
public class ErrorSpan extends CharacterStyle implements UpdateAppearance {
    private final int color;

    public ErrorSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
        paint.setUnderlineText(true);
    }
}
