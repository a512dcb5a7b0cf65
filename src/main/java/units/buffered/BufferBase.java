/*
 * Abstract package-private base holding static error and thread-group fields plus instance
 * linkage-error fields.
 */
package units.buffered;

abstract class BufferBase {

	static NullPointerException error;
	static ThreadGroup group;
	private BootstrapMethodError bootError;
	protected LinkageError linkError;

}
