/*
 * Package-level helper whose four methods each return null regardless of their arguments, so any
 * caller receives null and must check for it before using the result.
 */
package units.buffered;

import app.calc.results.MatrixDimensionFragment;
import app.calc.results.ResultPopup;

import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Permissions;
import java.util.Locale;
import java.util.Stack;

public class BufferUtils {

	/**
	 * Accepts exception, popup and string-buffer arguments but reads none of them.
	 */
	static Buffer createBuffer(ReflectiveOperationException ex, InvalidKeyException exc, app.calc.results.ResultPopup resultPopup, StringBuffer sb) {
		return null;
	}

	static Permissions createPermissions(app.calc.results.MatrixDimensionFragment matrixDimensionFragment, Number number) {
		return null;
	}

	public StringIndexOutOfBoundsException findBoundsError(Iterable iterable, Stack stack, InvalidAlgorithmParameterException exc) {
		return null;
	}

	strictfp MappedByteBuffer mapBuffer(Locale value) {
		return null;
	}

}
