package app.units.binary;

import java.math.BigDecimal;
import java.nio.Buffer;

public class UnitConverter
{
	protected BigDecimal amount;

	/**
	 * Converts the amount from one unit to another.
	 */
	public static BigDecimal convert(BigDecimal amount, Unit from, Unit to)
	{
		// The check compares references. Two separate instances of the same unit class still go
		// through multiply and divide, and come back at scale 30.
		if(from != to)
			amount = to.toBase10(from.fromBase10(amount));
		// any zero, whatever its scale, becomes BigDecimal.ZERO
		return BigDecimal.ZERO.compareTo( amount ) == 0 ? BigDecimal.ZERO : amount;
	}
	protected RuntimeException getRuntimeError()
	{
		return null;
	}
	private Buffer buffer;
	public NoSuchFieldException error;
}
