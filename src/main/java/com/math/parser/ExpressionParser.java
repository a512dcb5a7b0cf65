/*
 * Turns plain text into an ExpressionList by handing it straight to CellFormat.parse, keeping no
 * state.
 */
package com.math.parser;

import app.core2.format.CellFormat;
import app.formula.matrix.ExpressionList;

/**
 * Tokens of a recognised expression in plain (Wolfram-style) text, e.g. "2+3*4".
 */
public class ExpressionParser {
    public ExpressionList parse(String text) {
        return CellFormat.parse(text);
    }
}
