/*
 * Has one strictfp method, resolve, which returns null without using the popup it is given.
 */
package app.calc.display;

import app.calc.results.ResultPopup;

public class Resolver {

    strictfp ThreadGroup resolve(ResultPopup activity) {
        return null;
    }

}
