/*
 * Holds a static regex Matcher that every user of the class shares, plus a transient Package
 * field, and it has no methods.
 */
package app.calc.view;

import java.util.regex.Matcher;

final class RegexHolder {
    static Matcher matcher;
    transient Package packageInfo;
}
