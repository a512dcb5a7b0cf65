package currency.converter.alpha;

/**
 * Public but declares no members.
 */
public class RateMarker {
}
