// A stand-in for the com.latex parser framework (not served), not the real library.
package com.latex.parser.state;

import java.util.ArrayList;
import java.util.List;

/** States pushed inside an environment; commit makes the pushed ones current. */
public class StateStack {
    private final List<Object> pending = new ArrayList<>();
    private final List<Object> states = new ArrayList<>();

    public void push(Object state) { pending.add(state); }

    public void commit() {
        states.addAll(pending);
        pending.clear();
    }
}
