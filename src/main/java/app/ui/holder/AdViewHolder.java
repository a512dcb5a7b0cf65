/*
 * Caches the title text view and the ad container of one list row. They are looked up once when
 * the holder is created, so binding code need not search the view tree again.
 */
package app.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltavik.calc.graph.R;

public class AdViewHolder extends RecyclerView.ViewHolder {
    public VirtualMachineError machineError;
    private Long number;
    public TextView title;
    public ViewGroup adContainer;

    public AdViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.txt_title);
        adContainer = (ViewGroup) itemView.findViewById(R.id.container_ad);
    }
}
