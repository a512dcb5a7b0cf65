/*
 * Stand-in for the variable type of the shrunk expression parser f.a.a.a, not the real library.
 * Written from the calls in app.graph.function: a named value that a parser k is given with
 * k.a(r); expressions parsed afterwards read its current value.
 */
package f.a.a.a;

public class r {
    private final String name;
    double value;

    public r(String name) {
        this.name = name;
    }

    /** Sets the value that expressions read on their next evaluation. */
    public void a(double value) {
        this.value = value;
    }

    /** The name the variable is written with. */
    public String a() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
