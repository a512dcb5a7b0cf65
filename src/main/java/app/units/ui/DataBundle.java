/*
 * Abstract container for an amount, a Void placeholder and a raw entries list.
 */
package app.units.ui;

import java.util.ArrayList;

abstract class DataBundle
{
    protected Double amount;
    protected Void placeholder;
    public ArrayList entries;

}
