/*
 * Callback for the two per-item buttons, each passing the clicked substance and an id list.
 */
package app.chemistry;

import app.chemistry2.ChemistryAtomic;

import java.util.ArrayList;

public interface ItemClickListener {
    void onReactantsClick(ChemistryAtomic itemId, ArrayList<String> equationIds);

    void onProductsClick(ChemistryAtomic itemId, ArrayList<String> equationIds);
}
