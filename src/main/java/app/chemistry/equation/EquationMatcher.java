/*
 * Filters equations for search by comparing the reactant query with the left side of "=" and the
 * product query with the right side. Split and sorted pieces are stored in a map keyed by the raw
 * string, so each distinct string is split only once per matcher.
 */
package app.chemistry.equation;

import app.chemistry.AbstractSearcher;
import app.chemistry2.Equation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class EquationMatcher extends AbstractSearcher<Equation> {
    /**
     * Entries are never removed. The cached arrays are shared between callers and must not be
     * changed.
     */
    private HashMap<String, String[]> sortedCache = new HashMap<>();

    public EquationMatcher(List<Equation> equations) {
        super(equations);
    }

    @Override
    public boolean matches(Equation equation, String[] queries) {
        // queries needs at least two entries: index 0 holds reactants and index 1 holds products.
        // If both are empty, nothing matches.
        String lhs = queries[0];
        String rhs = queries[1];
        if (lhs.isEmpty() && rhs.isEmpty()) {
            return false;
        }

        // The equation text must contain "=", otherwise split[1] is out of bounds. Any parts after
        // a second "=" are ignored.
        String[] split = equation.getEquation().split("=");
        return sameLetters(lhs, split[0]) && sameLetters(rhs, split[1]);
    }

    boolean sameLetters(String query, String inputLhs) {
        return allContainedIn(sortedLetters(query), sortedLetters(inputLhs));
    }

    // Splits the string into lower-case pieces, sorted and cached per input
    String[] sortedLetters(String string) {
        String[] sorted = sortedCache.get(string);
        if (sorted != null) {
            return sorted;
        }
        String[] split = string.split("");
        sorted = new String[split.length];
        for (int i = 0; i < split.length; i++) {
            sorted[i] = split[i].replaceAll("", "").toLowerCase();
        }
        Arrays.sort(sorted);
        sortedCache.put(string, sorted);
        return sorted;
    }

    // True when every required piece is contained in at least one input piece
    private boolean allContainedIn(String[] requiredLetters, String[] inputLetters) {
        // Each required piece is checked on its own, so repeats are not counted: pieces [o, o]
        // against [o] return true.
        for (String letter : requiredLetters) {
            boolean found = false;
            for (String input : inputLetters) {
                if (input.contains(letter)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }
}
