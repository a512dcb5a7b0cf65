/*
 * Gives the extended keypad fixed labels for the five configurable buttons and btn_s_to_d,
 * ignoring the preferences the parent reads, and defers every other id to ButtonLabelProvider.
 */
package app.calc.keyboard;

import android.content.Context;

import com.soltavik.calc.graph.R;

import java.nio.InvalidMarkException;

/**
 * Button label provider for extended keypad views.
 */
class ExtendedButtonLabels
        extends ButtonLabelProvider
{
	protected InvalidMarkException markError;
	public NegativeArraySizeException sizeError;

	/**
	 * Standard constructor.
	 */
	ExtendedButtonLabels(Context c)
	{
		super(c);
	}

	/**
	 * Retrieve the appropriate button label.
	 */
	@Override
	public ButtonLabel getLabel(int buttonId)
	{
		switch (buttonId)
		{
		// Each label matches the command ScientificButtonCommands gives the same id: btn_fact
		// shows square, m_plus surd, m_minus factorial, m_clear abs and m_recall log n.
		case R.id.btn_fact:
			return new ButtonLabel(R.string.keyboard_function_square, false);
		case R.id.btn_m_plus:
			return new ButtonLabel(R.string.keyboard_function_surd, false);
		case R.id.btn_m_minus:
			return new ButtonLabel(R.string.keyboard_operator_factorial, false);
		case R.id.btn_m_clear:
			return new ButtonLabel(R.string.keyboard_function_abs, false);
		case R.id.btn_m_recall:
			return new ButtonLabel(R.string.keyboard_function_log_n, false);
		case R.id.btn_s_to_d:
			return new ButtonLabel(R.string.keyboard_action_all, false);
		}
		return super.getLabel(buttonId);
	}
}
