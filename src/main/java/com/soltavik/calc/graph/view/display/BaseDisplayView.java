package com.soltavik.calc.graph.view.display;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v7.widget.PopupMenu;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import app.calc.settings.PreferenceSettings;
import app.core2.layout.formula.view.FormulaView;
import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import app.formula.render.layout.box.LayoutContainer;
import app.graph.control.Cursor;
import app.graph.control.GraphDisplay;
import app.graph.control.MenuActionHandler;
import app.layout.render.DelimiterConfig;
import app.layout.render.FormulaLayout;
import app.view.ScrollableView;
import calc.layout.NodeBuilder;
import editor.math.bracket.BracketToken;

import com.soltavik.calc.graph.R;
import com.soltavik.common.utils.MessageUtils;

/**
 * Draws a token list as a formula (fractions, powers, roots, brackets, matrices) with a cursor
 * between tokens. Cursor index k is the place after token k - 1; a place is allowed at the start
 * and after a token that allows the cursor after it.
 * <p>
 * setExpression keeps the list it is given, so editing at the cursor changes the caller's list.
 */
public class BaseDisplayView extends View implements GraphDisplay {
    protected LayoutContainer layoutRoot;
    protected ExpressionList tokens = new ExpressionList();
    protected int cursorIndex = 0;
    protected FormulaLayout layoutConfig;
    protected TextPaint textStyle;

    private final Cursor cursor = new Cursor();
    private final Paint cursorPaint = new Paint();
    private boolean blinkCursor = true;

    private final Runnable blink = new Runnable() {
        @Override
        public void run() {
            cursor.toggleVisible();
            invalidate();
            postDelayed(this, cursor.getInterval());
        }
    };

    public BaseDisplayView(Context context) {
        super(context);
        init(context);
    }

    public BaseDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseDisplayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        textStyle = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textStyle.setColor(MessageUtils.resolveColor(context, android.R.attr.textColorPrimary));
        textStyle.setTextSize(getResources().getDimension(R.dimen.default_display_text_size));
        if (!isInEditMode()) {
            PreferenceSettings settings = PreferenceSettings.create(context);
            textStyle.setTextSize(settings.getDisplayFontSize());
            Typeface typeface = settings.getTypeface();
            if (typeface != null) {
                textStyle.setTypeface(typeface);
            }
            blinkCursor = settings.isBlinkCursor();
        }
        cursorPaint.setColor(textStyle.getColor());
        // no cursor until a caller enables it, as the input line does
        cursor.setEnabled(false);
        rebuild();
    }

    private DelimiterConfig createSymbolSettings() {
        if (isInEditMode()) {
            return new DelimiterConfig('.', "\u00f7", null, null, false);
        }
        return new DelimiterConfig(PreferenceSettings.create(getContext()));
    }

    /**
     * Lays the tokens out again, with the current text style and number settings.
     */
    private void rebuild() {
        for (int i = 0; i < tokens.size(); i++) {
            // taps find the token's place through its index
            tokens.get(i).setIndexInList(i);
        }
        layoutConfig = new FormulaLayout(textStyle, createSymbolSettings());
        layoutRoot = new LayoutContainer(layoutConfig, NodeBuilder.buildNodes(layoutConfig, tokens));
        layoutRoot.layout();
        updateCursorPosition();
        requestLayout();
        invalidate();
    }

    public Cursor getCursor() {
        return cursor;
    }

    public int getCursorIndex() {
        return cursorIndex;
    }

    /**
     * An index at a place the cursor may not take moves on to the next place that it may.
     */
    public void setCursorIndex(int index) {
        cursorIndex = Math.max(0, Math.min(index, tokens.size()));
        while (!isCursorPlace(cursorIndex) && cursorIndex < tokens.size()) {
            cursorIndex++;
        }
        updateCursorPosition();
        setNeedsScrollToCursor();
        invalidate();
    }

    private boolean isCursorPlace(int index) {
        return index == 0 || tokens.get(index - 1).getCanPutCursorAfter();
    }

    public boolean isCursorEnabled() {
        return cursor.isEnabled();
    }

    public boolean isCursorEnable() {
        return isCursorEnabled();
    }

    public void setCursorEnable(boolean enable) {
        cursor.setEnabled(enable);
        cursor.setVisible(enable);
        restartBlink();
        invalidate();
    }

    /**
     * Puts the cursor after the token before it (or before the first token), as high as that
     * token's box, in this view's coordinates.
     */
    public void updateCursorPosition() {
        if (layoutRoot == null) return;
        Rect bounds = null;
        int x = 0;
        if (cursorIndex > 0 && cursorIndex <= tokens.size()) {
            bounds = layoutRoot.findTokenBounds(tokens.get(cursorIndex - 1));
            if (bounds != null) x = bounds.right;
        } else if (!tokens.isEmpty()) {
            bounds = layoutRoot.findTokenBounds(tokens.get(0));
            if (bounds != null) x = bounds.left;
        }
        if (bounds == null) {
            Paint.FontMetricsInt fm = textStyle.getFontMetricsInt();
            bounds = new Rect(0, layoutRoot.getBaseline() + fm.ascent, 0, layoutRoot.getBaseline() + fm.descent);
        }
        cursor.setPosition(getPaddingLeft() + x, getPaddingTop() + bounds.top);
        cursor.setHeight(bounds.height());
    }

    /**
     * Shows the cursor at once after it moved, and restarts its blinking from there.
     */
    public void notifyCursorMoved() {
        if (cursor.isEnabled()) {
            cursor.setVisible(true);
        }
        restartBlink();
    }

    private void restartBlink() {
        removeCallbacks(blink);
        if (blinkCursor && cursor.isEnabled() && !isInEditMode()) {
            postDelayed(blink, cursor.getInterval());
        }
    }

    /**
     * A long press is handed to the view's long-click listener; unless that takes it, the popup
     * of copy, export, paste and the program editor opens.
     */
    public void handleLongPress() {
        if (performLongClick()) return;
        PopupMenu menu = new PopupMenu(getContext(), this);
        menu.getMenuInflater().inflate(R.menu.menu_display, menu.getMenu());
        menu.setOnMenuItemClickListener(new MenuActionHandler(this));
        menu.show();
    }

    @Override
    public void setExpression(ExpressionList expression) {
        tokens = expression != null ? expression : new ExpressionList();
        cursorIndex = Math.min(cursorIndex, tokens.size());
        rebuild();
        notifyCursorMoved();
    }

    public ExpressionList getExpression() {
        return tokens;
    }

    /**
     * Shows a result's tokens.
     */
    public void setComponents(ExpressionList components) {
        setExpression(components);
    }

    /**
     * Shows a list, as setExpression.
     */
    public void display(ExpressionList expression) {
        setExpression(expression);
    }

    /**
     * Shows nothing; the list shown before is left as it is.
     */
    public void reset() {
        clear();
    }

    @Override
    public void clear() {
        cursorIndex = 0;
        setExpression(new ExpressionList());
    }

    /**
     * Empties the list being edited.
     */
    public void clearInput() {
        tokens.clear();
        cursorIndex = 0;
        rebuild();
        notifyCursorMoved();
    }

    public void moveCursorLeft() {
        int index = cursorIndex - 1;
        while (index > 0 && !isCursorPlace(index)) {
            index--;
        }
        if (index >= 0) {
            cursorIndex = index;
        }
        cursorMoved();
    }

    public void moveCursorRight() {
        int index = cursorIndex + 1;
        while (index < tokens.size() && !isCursorPlace(index)) {
            index++;
        }
        if (index <= tokens.size()) {
            cursorIndex = index;
        }
        cursorMoved();
    }

    private void cursorMoved() {
        updateCursorPosition();
        notifyCursorMoved();
        setNeedsScrollToCursor();
        invalidate();
    }

    /**
     * Deletes the token before the cursor, together with the tokens it depends on. An opening
     * bracket takes its closing bracket with it, and the function it belongs to; a token that
     * cannot be deleted only moves the cursor left.
     */
    public void deleteAtCursor() {
        if (cursorIndex <= 0 || cursorIndex > tokens.size()) return;
        Token token = tokens.get(cursorIndex - 1);
        if (!token.getCanDelete()) {
            moveCursorLeft();
            return;
        }
        ExpressionList removed = new ExpressionList(token);
        removed.addAll(token.getDependences());
        if (token.getDependences().isEmpty() && token instanceof BracketToken
                && ((BracketToken) token).isOpening()) {
            int close = findClose(cursorIndex - 1);
            if (close < tokens.size()) {
                removed.add(tokens.get(close));
            }
            if (cursorIndex >= 2 && !tokens.get(cursorIndex - 2).getCanPutCursorAfter()) {
                removed.add(tokens.get(cursorIndex - 2));
            }
        }
        int index = cursorIndex;
        for (Token item : removed) {
            int position = indexOfIdentical(item);
            if (position < 0) continue;
            if (position < index) index--;
            tokens.remove(position);
        }
        cursorIndex = index;
        rebuild();
        setCursorIndex(cursorIndex);
        cursorMoved();
    }

    private int indexOfIdentical(Token token) {
        for (int i = 0; i < tokens.size(); i++) {
            if (tokens.get(i) == token) return i;
        }
        return -1;
    }

    private int findClose(int open) {
        Token first = tokens.get(open);
        int depth = 0;
        for (int k = open; k < tokens.size(); k++) {
            Token token = tokens.get(k);
            if (token.getType() == first.getType()) {
                depth++;
            } else if (token.getType() == BracketToken.closingTypeOf(first.getType()) && --depth == 0) {
                return k;
            }
        }
        return tokens.size();
    }

    @Override
    public void refresh() {
        rebuild();
    }

    @Override
    public void setTextSize(float size) {
        textStyle.setTextSize(size);
        rebuild();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        textStyle.setTypeface(typeface);
        rebuild();
    }

    /**
     * The formula as laid out now, or null when there is nothing to show.
     */
    public FormulaView getFormulaView() {
        if (tokens.isEmpty() || layoutRoot == null) return null;
        return new FormulaView(layoutRoot);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int cursorWidth = cursorWidth();
        int width = getPaddingLeft() + getPaddingRight() + layoutRoot.getWidth() + cursorWidth;
        int height = getPaddingTop() + getPaddingBottom() + layoutRoot.getHeight();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    private int cursorWidth() {
        return Math.max(2, Math.round(layoutConfig.getParam(FormulaLayout.LayoutParam.LINE_WIDTH)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        layoutRoot.draw(canvas);
        canvas.restore();
        if (cursor.isEnabled() && cursor.isVisible()) {
            canvas.drawRect(cursor.getOriginX(), cursor.getOriginY(),
                    cursor.getOriginX() + cursorWidth(), cursor.getOriginY() + cursor.getHeight(), cursorPaint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartBlink();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(blink);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCursorPosition();
    }

    // A formula display has no scroll view, zoom, axes or grid of its own; GestureDisplayView adds
    // scrolling and pinch zoom.

    @Override
    public void setNeedsScrollToCursor() {
    }

    @Override
    public void setScrollView(ScrollableView scrollView) {
    }

    @Override
    public void setZoomEnable(boolean enable) {
    }

    @Override
    public void setEnableGestureDetector(boolean enable) {
    }

    @Override
    public void zoomIn() {
    }

    @Override
    public void zoomOut() {
    }

    @Override
    public void resetZoom() {
    }

    @Override
    public void showAxes() {
    }

    @Override
    public void hideAxes() {
    }

    @Override
    public void toggleGrid() {
    }
}
