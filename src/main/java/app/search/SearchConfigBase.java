/*
 * Abstract base holding an error, a limit and a pattern, with no logic of its own.
 */
package app.search;

import java.security.NoSuchProviderException;
import java.util.regex.Pattern;

abstract class SearchConfigBase {
    protected NoSuchProviderException lastError;
    protected Integer limit;
    protected Pattern pattern;
}
