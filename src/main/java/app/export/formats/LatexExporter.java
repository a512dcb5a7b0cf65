package app.export.formats;

import app.database.export.MathTextExporter;

/**
 * The LaTeX text of an expression, as Symja's TeXUtilities prints it.
 */
public class LatexExporter extends MathTextExporter {
}
