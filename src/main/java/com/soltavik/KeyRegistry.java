/*
 * Groups an AlgorithmParameterGenerator field with a transient KeyRep field.
 */
package com.soltavik;

import java.security.AlgorithmParameterGenerator;
import java.security.KeyRep;

public class KeyRegistry {
    public AlgorithmParameterGenerator paramGenerator;
    transient KeyRep keyRep;
}
