package currency.converter.gamma;

/**
 * Public but declares no members.
 */
public class GammaRateHolder {
}
