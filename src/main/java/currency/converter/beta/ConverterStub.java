package currency.converter.beta;

/**
 * Abstract and package-private with no members, so only classes in currency.converter.beta can
 * extend it.
 */
abstract class ConverterStub {
}
