/*
 * Shows an alert offering the premium upgrade for a feature the fragment cannot use. The upgrade
 * button opens the premium screen only when the hosting activity is a ThemedActivity; the cancel
 * button closes the dialog and then calls the fragment's back handling. The dialog is built from
 * the fragment's context and shown through MessageUtils against its activity.
 */
package app.premium;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.soltavik.calc.graph.R;
import com.soltavik.common.activities.ThemedActivity;
import com.soltavik.common.utils.MessageUtils;

import app.keyboard.BaseKeyboardFragment;

import java.io.FileDescriptor;
import java.io.StringReader;
import java.nio.MappedByteBuffer;

public class PremiumUpgradeDialog {
    public StringReader reader;
    private Iterable items;
    private Short cachedShort;
    private FileDescriptor fileDescriptor;

    /**
     * show premium dialog
     */
    public static void showUpgradeDialog(final BaseKeyboardFragment fragment) {
        AlertDialog.Builder
                builder = new AlertDialog.Builder(fragment.getContext());
        builder.setTitle(R.string.premium_version)
                .setMessage(R.string.feature_only_available_in_premium_version)
                .setPositiveButton(R.string.upgrade_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // instanceof is false for a null activity as well, so a fragment that is
                        // detached when the button is pressed does nothing.
                        if (fragment.getActivity() instanceof ThemedActivity) {
                            ThemedActivity activity = (ThemedActivity) fragment.getActivity();
                            activity.showPremium();
                        }
                    }
                })
                .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The dialog is cancelled first, then handleBack runs, so the fragment
                        // reacts only after the dialog is dismissed.
                        dialogInterface.cancel();
                        fragment.handleBack();
                    }
                });
        MessageUtils.showDialog(fragment.getActivity(), builder.create());
    }

    public MappedByteBuffer getMappedBuffer() {
        return null;
    }
}
