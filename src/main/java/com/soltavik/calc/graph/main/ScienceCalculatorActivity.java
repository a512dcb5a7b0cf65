package com.soltavik.calc.graph.main;

/**
 * The calculator screen with its modes (COMPUTE, COMPLEX, STAT, BASE-N, TABLE, MATRIX, VECTOR and
 * the equation modes).
 */
public abstract class ScienceCalculatorActivity extends CalculatorActivity {
}
