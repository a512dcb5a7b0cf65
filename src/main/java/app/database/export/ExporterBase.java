/*
 * Abstract package-private class declaring only a volatile VerifyError field.
 */
package app.database.export;

abstract class ExporterBase {
    volatile VerifyError verifyError;
}
