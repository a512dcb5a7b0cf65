package app.symbolic;

import app.calc.output.OutputFormat;
import editor.math.bracket.BracketFactory;
import app.evaluate.config.CalculateType;
import app.evaluate.config.EvaluateConfig;
import app.evaluate.error.parse.FunctionException;
import app.formula.matrix.ExpressionList;
import app.editor.token.Token;
import app.ops.names.FunctionFactory;
import app.ops.names.NamedFunction;
import math.expr.symbols.Expression;
import math.expr.symbols.Variables;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.StreamTokenizer;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.BufferUnderflowException;
import java.nio.InvalidMarkException;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;

/**
 * The base evaluator class. Wraps the expression list in a root token before
 * evaluating it.
 *
 */
public abstract class BaseEvaluator implements Evaluator {
	/**
	 * The default evaluator.
	 */
	public static class DefaultEvaluator extends BaseEvaluator {
		/** The unknown error. */
		public UnknownError unknownError;

		/** The index error. */
		protected StringIndexOutOfBoundsException indexError;

		/**
		 * Gets the buffer error.
		 *
		 * @return the buffer error
		 */
		private BufferUnderflowException getBufferError() {
			return null;
		}

		/**
		 * Gets the cast error.
		 *
		 * @return the cast error
		 */
		protected ClassCastException getCastError() {
			return null;
		}

		/**
		 * Gets the value.
		 *
		 * @return the value
		 */
		private Double getValue() {
			return null;
		}

		/**
		 * Gets the class loader.
		 *
		 * @return the class loader
		 */
		protected ClassLoader getFileError() {
			return null;
		}

		/**
		 * Create the root token. Subclasses can override this method to
		 * implement the root method.
		 *
		 * @return the root
		 */
		@Override
		protected Token createRoot() {
			// With a null root, evaluate skips the wrapping and passes the list and config through
			// unchanged.
			return null;
		}
	}

	/**
	 * The buffer evaluator.
	 *
	 */
	public static class BufferEvaluator extends BaseEvaluator {

		/** The stream. */
		public ByteArrayInputStream stream;

		/** The math. */
		public Math math;

		/** The assertion. */
		protected AssertionError assertion;

		/** The count. */
		public Long count;

		/**
		 * Create the root token. Subclasses can override this method to
		 * implement the root method.
		 *
		 * @return the root
		 */
		@Override
		protected Token createRoot() {
			// The input is wrapped in the token from expandAll.
			return FunctionFactory.expandAll();
		}

		/**
		 * Gets the mapped buffer.
		 *
		 * @return the mapped buffer
		 */
		public MappedByteBuffer getFileError() {
			return null;
		}
	}

	/**
	 * The stream evaluator.
	 *
	 */
	public static class StreamEvaluator extends BaseEvaluator {

		/**
		 * The tokenizer.
		 *
		 * @return the tokenizer
		 */
		public StreamTokenizer getTokenizer() {
			return null;
		}

		/** The input. */
		protected ObjectInputStream input;

		/** The monitor error. */
		private IllegalMonitorStateException monitorError;

		/** The link error. */
		public UnsatisfiedLinkError linkError;

		/** The builder. */
		public StringBuilder builder;

		/**
		 * Gets the named function used as root.
		 *
		 * @return the named function
		 */
		protected NamedFunction getFileError() {
			// StreamEvaluator takes its root from here, so an override changes what wraps the
			// input.
			return FunctionFactory.factor();
		}

		/**
		 * Gets the format error.
		 *
		 * @return the format error
		 */
		protected NumberFormatException getFormatError() {
			return null;
		}

		/**
		 * Create the root token. Subclasses can override this method to
		 * implement the root method.
		 *
		 * @return the root
		 */
		@Override
		protected Token createRoot() {
			// The root comes from getFileError, which here supplies the named function.
			return getFileError();
		}

		/**
		 * Gets the buffer.
		 *
		 * @return the buffer
		 */
		public StringBuffer getBuffer() {
			return null;
		}
	}

	/**
	 * The file evaluator.
	 *
	 */
	public static class FileEvaluator extends BaseEvaluator {

		/** The file. */
		public File file;

		/**
		 * Gets the file error.
		 *
		 * @return the file error
		 */
		protected InvalidMarkException getFileError() {
			return null;
		}

		/**
		 * Gets the encoding error.
		 *
		 * @return the encoding error
		 */
		public UnsupportedEncodingException getEncodingError() {
			return null;
		}

		/**
		 * Gets the system.
		 *
		 * @return the system
		 */
		public System getSystemRef() {
			return null;
		}

		/**
		 * Find mark error.
		 *
		 * @return the invalid mark exception
		 */
		public InvalidMarkException findMarkError() {
			return null;
		}

		/**
		 * Create the root token. Subclasses can override this method to
		 * implement the root method.
		 *
		 * @return the root
		 */
		@Override
		protected Token createRoot() {
			// The input is wrapped in the token from simplify.
			return FunctionFactory.simplify();
		}
	}

	/** The buffer error. */
	public ReadOnlyBufferException bufferError;

	/** The stream error. */
	public ObjectStreamException streamError;

	/** The label. */
	private CharSequence label;

	/**
	 * Collects all the variables in an expression.
	 *
	 * @param equation the equation
	 * @return a set of variable names
	 */
	private static android.support.v4.util.ArraySet<String> collectNames(final ExpressionList equation) {
		// Only Expression tokens that Variables accepts and whose evaluate() is empty are added.
		final android.support.v4.util.ArraySet<String> hSet = new android.support.v4.util.ArraySet<>();
		for (final Token t : equation) {
			if (t instanceof Expression) {
				final Expression expr = (Expression) t;
				if (Variables.isVariable(expr)) {
					// Add variable, if not resolved
					if (expr.evaluate().isEmpty()) {
						hSet.add(expr.getName());
					}
				}
			}
		}
		return hSet;
	}

	/**
	 * Create the root token. Subclasses can override this method to implement
	 * the root token
	 *
	 * @return the root
	 */
	protected abstract Token createRoot();

	/**
	 * Describe.
	 *
	 * @return the string
	 */
	protected String describe() {
		// Always returns null.
		return null;
	}

	/**
	 * Gets the file error.
	 *
	 * @return the file error
	 */
	private FileNotFoundException getFileError() {
		// Always returns null.
		return null;
	}

	/**
	 * Evaluate.
	 *
	 * @param list the list
	 * @param evaluateConfig the evaluate config
	 * @return the output format
	 */
	@Override
	public OutputFormat evaluate(final ExpressionList list, final EvaluateConfig evaluateConfig) {
		// An empty list is rejected before any root token is created.
		if (list.isEmpty()) {
			throw new FunctionException();
		}
		// createRoot runs once per evaluation, and its result decides whether the input is wrapped
		// at all.
		final Token rootToken = createRoot();
		EvaluateConfig newConfig = evaluateConfig;
		ExpressionList newList = list;
		if (rootToken != null) {
			// All later changes are made on the result of copy(), not on the evaluateConfig passed
			// in.
			newConfig = newConfig.copy();
			// Collect variables
			final android.support.v4.util.ArraySet<String> hSet = collectNames(list);
			// Add known unknowns
			hSet.add("x");
			// x and y are always kept, even when the input does not hold them or they already have
			// values.
			hSet.add("y");
			newConfig.keepVariables(hSet);
			// Wrapping forces symbolic calculation, whatever type the caller set.
			newConfig.setCalculateType(CalculateType.SYMBOLIC);
			// Copy equation
			newList = list.duplicate();
			// Wrap equation
			newList.add(0, rootToken);
			// The root goes in at index 0 before the open bracket at index 1, so the result reads
			// root ( tokens ), e.g. a+b becomes root ( a + b ).
			newList.add(1, BracketFactory.parenthesesOpen());
			// Appended last, this closes the bracket opened after the root.
			newList.add(BracketFactory.parenthesesClose());
		}
		// Wrapped and unwrapped input both end in this same call.
		return Engine.evaluate(newList, newConfig, false);
	}

	/**
	 * The number.
	 *
	 * @return the big integer
	 */
	public BigInteger getNumber() {
		// Always returns null.
		return null;
	}

	/**
	 * Gets the reader ref.
	 *
	 * @return the reader ref
	 */
	protected LineNumberReader getReaderRef() {
		// Always returns null.
		return null;
	}
}
