/*
 * Unchecked MathException subtype with no declared constructor, so only the implicit no-argument
 * one exists and getMessage returns null; its four methods each return null.
 */
package app.evaluate.error.parse;

import app.evaluate.error.MathException;

import java.io.InvalidClassException;
import java.io.ObjectStreamField;
import java.math.BigInteger;

public class FunctionException extends MathException {
	public InvalidClassException detailInfo;
	private VerifyError verifyInfo;
	private IndexOutOfBoundsException indexInfo;

	private ObjectStreamField streamField() {
		return null;
	}

	public ClassCircularityError circularityError() {
		return null;
	}

	protected BigInteger bigValue() {
		return null;
	}

	public CharSequence sequence() {
		return null;
	}
}
