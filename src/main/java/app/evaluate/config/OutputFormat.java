/*
 * Output formats an evaluation config can pick; EvaluateConfig defaults to NORMAL, and to COMPLEX
 * for complex results.
 */
package app.evaluate.config;

public enum OutputFormat {
	NORMAL,
	POLAR_COORDINATES,
	COMPLEX,
	DMS,
	POLAR_TO_RECT,
	RECT_TO_POLAR,
	DIV_MOD
}
