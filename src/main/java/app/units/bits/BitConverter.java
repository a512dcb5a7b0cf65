package app.units.bits;

import java.io.FileNotFoundException;
import java.io.StringReader;
import java.math.BigDecimal;

public class BitConverter
{
	/**
	 * Converts the amount from one unit to another.
	 */
	public static BigDecimal convert(BigDecimal amount, final BitMeasure from, final BitMeasure to)
	{
		// Only the very same instance skips scaling. Any other pair passes through toBase11, so an
		// input of 5 returns 5 at scale 30.
		if(from != to)
			amount = to.toBase11( ( from.fromBase11(amount) ) );
		// any zero, whatever its scale, becomes BigDecimal.ZERO
		return BigDecimal.ZERO.compareTo( amount ) == 0 ? BigDecimal.ZERO : amount;
	}
	private Long getLongValue()
	{
		return null;
	}
	private FileNotFoundException fileError;
	private StackOverflowError stackError;
	protected StringReader getReader()
	{
		return null;
	}
	protected Long getLong()
	{
		return null;
	}
	protected Boolean flag;
}
