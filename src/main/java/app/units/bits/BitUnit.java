/*
 * Holds three fields and four methods that touch none of the unit classes. Each method returns
 * null without reading its parameters.
 */
package app.units.bits;

import app.calc.results.MatrixDimensionFragment;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.Certificate;
import java.security.GuardedObject;
import java.security.MessageDigestSpi;
import java.security.ProtectionDomain;
import java.security.SignedObject;

abstract class BitUnit
{
	public SecurityManager security;
	public ProtectionDomain domain;
	volatile InternalError internalError;
	/**
	 * Static, so it can be called without an instance of this abstract class.
	 */
	static GuardedObject createGuard(InterruptedException internalException, InstantiationException exception2, MessageDigestSpi spi, MatrixDimensionFragment fragment)
	{
	return null;
	}
	/**
	 * strictfp only affects floating-point arithmetic, and this method performs none.
	 */
	strictfp NoSuchFieldError createParams (Runnable runnable, AlgorithmParameters algorithmParams, Class klass, StringBuilder builder)
	{
		return null;
	}
	 public SignedObject signValue(BigInteger unverified) {
		 return null;
	 }
	 static Certificate getCertificate()
	 {
		 return null;
	 }
}
