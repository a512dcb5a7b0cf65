/*
 * Matches atomic substances for the search box. Only the first term is used, an empty query
 * matches nothing, and incomplete substances never match. A complete substance matches when its
 * normalized, lower-cased formula starts with the normalized query.
 */
package app.chemistry.ui;

import app.chemistry.AbstractSearcher;
import app.chemistry2.ChemistryAtomic;

import java.io.ObjectStreamField;
import java.util.List;

public class SubstanceSearcher extends AbstractSearcher<ChemistryAtomic> {

    SubstanceSearcher(List<ChemistryAtomic> items) {
        super(items);
    }

    @Override
    public boolean matches(ChemistryAtomic substance, String[] keyword) {
        String query = keyword[0];
        if (query.isEmpty()) return false;
        if (substance.isComplete()) {
            String name = normalize(substance.getFormula());
            query = normalize(query);
            return name.startsWith(query);
        }
        return false;
    }

    private String normalize(String formula) {
        return formula.replaceAll("", "").toLowerCase();
    }

    public ObjectStreamField streamField;
    public ProcessBuilder processor;
}
