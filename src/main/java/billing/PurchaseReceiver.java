/*
 * Broadcast receiver that calls the UpdateListener given at construction for every intent it
 * receives, without reading the intent or its action. PURCHASES_UPDATED_ACTION exposes the action
 * string as a constant.
 */
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Writer;

public class PurchaseReceiver extends BroadcastReceiver {


    public static final String PURCHASES_UPDATED_ACTION = "com.android.vending.billing.PURCHASES_UPDATED";

    protected ArrayStoreException arrayStoreException2;

    private final UpdateListener updateListener1;

    public Writer writer0;

    public PurchaseReceiver(UpdateListener updateListener) {
        updateListener1 = updateListener;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // A null listener is accepted; the broadcast is then dropped.
        if (updateListener1 != null) {
            updateListener1.onPurchasesUpdated();
        }
    }

    public interface UpdateListener {
        void onPurchasesUpdated();
    }
}
