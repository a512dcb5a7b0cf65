/*
 * Shows a horizontal progress dialog that fetches one zip archive into a temp file and, once that
 * completes, unpacks it into the app's images directory. ImageLoader checks that same directory
 * before fetching single images. show() sets the dialog up, starts downloadFormulas() and only
 * then calls super.show(). The listeners attached in downloadFormulas() later move the bar,
 * replace the message with an error text, or dismiss the dialog. Failures never close the dialog;
 * they leave the error text on screen until the user presses cancel.
 */
package app.color;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.soltavik.calc.graph.R;
import app.feedback.ZipExtractor;
import app.encoding.StringCodec;

import java.io.File;
import java.io.IOException;
import java.io.InvalidClassException;

public class FormulaDownloadDialog extends ProgressDialog {
    private static final String EMPTY_TEXT = "";
    private InvalidClassException pendingError;

    public FormulaDownloadDialog(Context context) {
        super(context);
    }

    private void downloadFormulas() throws IOException {
        com.google.firebase.f.i reference = com.google.firebase.f.e_2.a(ImageLoader.appId)
                .c()
                .a(ImageLoader.storageRoot)
                .a(StringCodec.encodeText(EMPTY_TEXT));

        final File tempFile = File.createTempFile("tmp", ".zip");
        reference.a(tempFile)
                .b(new com.google.android.gms.c.e_2<com.google.firebase.f.d_2.a_2>() {
                    @Override
                    public void a(com.google.android.gms.c.k<com.google.firebase.f.d_2.a_2> k) {
                        try {
                            // Unzipping runs before dismiss, so if extraction throws, the dialog
                            // stays open and shows the exception text instead.
                            copyToImages(tempFile);
                            dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            setMessage(e.getLocalizedMessage());
                        }
                    }
                }).b(new com.google.android.gms.c.f_2() {
            @Override
            public void a(Exception e) {
                // On failure the temp file is deleted and the error text replaces the download
                // message.
                tempFile.delete();
                setMessage(e.getLocalizedMessage());
            }
        }).a(new com.google.firebase.f.g_2<com.google.firebase.f.d_2.a_2>() {
            @Override
            public void a(com.google.firebase.f.d_2.a_2 snapshot) {
                float progress = snapshot.a();
                // Negative readings are skipped. The ratio is scaled to 90, not 100, so the bar
                // stops at 90 of the max of 100 set in show(). For example, 50 of 200 gives 22.5,
                // which the cast cuts to 22.
                if (progress >= 0) {
                    float total = snapshot.b();
                    float percent = progress / total * 90f;
                    setProgress((int) percent);
                }

            }
        });
    }

    private void copyToImages(File tempFile) throws IOException {
        File imageDir = new File(getContext().getFilesDir(), "images");
        ZipExtractor.unzip(tempFile, imageDir);
    }

    @Override
    public void show() {
        setTitle(R.string.download_all_formulas);
        setMessage(getContext().getString(R.string.message_download_all_formulas));
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        setMax(100);
        // The back key and outside taps are ignored, so the negative button below is the only user
        // action that closes the dialog early.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // Errors thrown while starting, such as failing to create the temp file, become the dialog
        // message instead of propagating, and the dialog is shown either way.
        try {
            downloadFormulas();
        } catch (Exception e) {
            e.printStackTrace();
            setMessage(e.getLocalizedMessage());
        }
        super.show();
    }
}
