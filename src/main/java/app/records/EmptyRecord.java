/*
 * Extends UnitConverterFragment without adding any fields or methods.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

public class EmptyRecord extends UnitConverterFragment {
}
