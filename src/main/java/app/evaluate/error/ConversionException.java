/*
 * Plain class that extends nothing, so it is not a Throwable and cannot be thrown despite its
 * name; its static fields are shared by every instance.
 */
package app.evaluate.error;

import java.security.KeyPairGeneratorSpi;
import java.security.PKCS12Attribute;
import java.security.Permission;
import java.security.PrivateKey;
import java.security.Signature;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.Year;
import java.time.YearMonth;

public class ConversionException {
	static Duration duration;
	static Year year;
	protected PrivateKey privateKey;
	static KeyPairGeneratorSpi generatorSpi;

	/**
	 * Synchronized on the instance; like resolveInstant, it returns null and reads none of its
	 * arguments.
	 */
	synchronized DayOfWeek resolveDay(PKCS12Attribute attribute, String string, DayOfWeek dayOfWeek, YearMonth yearMonth) {
		return null;
	}

	protected Instant resolveInstant(Signature signature, ThreadDeath death, Byte byte_, Permission permission) {
		return null;
	}
}
