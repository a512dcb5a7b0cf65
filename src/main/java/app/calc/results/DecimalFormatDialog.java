/*
 * Shows a dialog that previews one number in each of five display styles and lets the user pick
 * the stored style and, for styles with a fixed digit count, that count. newInstance puts the
 * number into the fragment arguments, and onViewCreated reads it back and hands it to
 * DecimalFormatAdapter, which lists the styles in FORMAT_MODES order. Tapping a row's check box or
 * moving its seek bar writes straight into PreferenceSettings, so the choice is kept with no
 * confirm step. Each row renders its preview through NumberFormatter, using those same settings.
 */
package app.calc.results;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import calc.numberformat.NumberFormatter;
import calc.numberformat.NumberStyle;
import app.token.number.NumberToken;
import app.formula.matrix.ExpressionList;
import app.calc.settings.PreferenceSettings;
import app.ui.base.WrapDialogFragment;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.view.display.RippleCursorButton;

public class DecimalFormatDialog extends WrapDialogFragment implements View.OnClickListener {
    public static final String TAG = "DecimalFormatDialog";
    private static final String NUMBER_ARG = "extra_number";

    /**
     * The number travels in the arguments Bundle rather than in a field, so it can be read back if
     * the system recreates the fragment.
     */
    public static DecimalFormatDialog newInstance(NumberToken number) {
        final Bundle args = new Bundle();
        args.putSerializable(NUMBER_ARG, number);

        DecimalFormatDialog fragment = new DecimalFormatDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_close).setOnClickListener(this);

        // Relies on the fragment having been built by newInstance, which is the only place shown
        // that sets NUMBER_ARG.
        NumberToken number = (NumberToken) getArguments().getSerializable(NUMBER_ARG);

        final RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

        DecimalFormatAdapter adapter = new DecimalFormatAdapter(getContext(), number);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.trieyrtlyqqwtbkgdecmtpfnkidcslylkuapswf_oalgjkeecsuue;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the close button is registered with this listener, in onViewCreated.
        if (id == R.id.btn_close) {
            dismiss();
        }
    }

    public static class DecimalFormatAdapter extends RecyclerView.Adapter<DecimalFormatAdapter.DecimalViewHolder> {
        /**
         * Fixes the row order: list position i, typeNames[i] and selected[i] all refer to
         * FORMAT_MODES[i], so the decimal_format_type string array is expected to give its labels
         * in this same order.
         */
        private static final NumberStyle[] FORMAT_MODES = new NumberStyle[]{NumberStyle.NORMAL,
                NumberStyle.FIXED, NumberStyle.SCI, NumberStyle.ENG, NumberStyle.ENG_SI};
        private final NumberToken number;
        private final String[] typeNames;
        private final PreferenceSettings settings;

        DecimalFormatAdapter(Context context, NumberToken number) {
            this.typeNames = context.getResources().getStringArray(R.array.decimal_format_type);
            this.number = number;
            this.settings = PreferenceSettings.create(context);
            // Field initializers run before the constructor body, so selected already exists here
            // even though it is declared further down.
            syncSelection();
        }

        /**
         * Clears every flag, then marks at most one: the first FORMAT_MODES entry equal to the
         * stored style. If the stored style is not one of the five, no row starts checked.
         */
        private void syncSelection() {
            for (int i = 0; i < selected.length; i++) {
                selected[i] = false;
            }
            NumberStyle decimalFormatType = settings.getDecimalFormatType();
            for (int i = 0; i < FORMAT_MODES.length; i++) {
                if (decimalFormatType == FORMAT_MODES[i]) {
                    selected[i] = true;
                    break;
                }
            }
        }

        // one flag per entry of FORMAT_MODES, true for the stored mode
        private final boolean[] selected = new boolean[FORMAT_MODES.length];

        /**
         * Keeps the single-choice rule. It clears all flags, sets the tapped one, saves that style
         * and redraws every row, so the previous check mark disappears. A negative position is
         * ignored, such as the NO_POSITION value that getAdapterPosition returns while the holder
         * is detached.
         */
        private void selectMode(int position) {
            if (position < 0 || position > selected.length) return;
            for (int i = 0; i < selected.length; i++) {
                selected[i] = false;
            }
            selected[position] = true;
            this.settings.setDecimalFormatType(FORMAT_MODES[position]);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return FORMAT_MODES.length;
        }

        @Override
        public DecimalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.enwdzwmkxgtgssxoqnourxerbgzt_cssllj_zqtjotibueodbkglg,
                    parent, false);
            return new DecimalViewHolder(view);
        }

        /**
         * Rebuilds the whole row on every bind: the label, the formatted preview, the click
         * listener, the check state and, for fixed styles, the precision seek bar.
         */
        public void onBindViewHolder(DecimalViewHolder holder, int position) {
            holder.checkBox.setText(typeNames[position]);
            final NumberStyle mode = FORMAT_MODES[position];
            ExpressionList nf = NumberFormatter.formatWithOptions(number, mode, settings);
            holder.outputView.setExpression(nf);
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's adapter position at click time instead of capturing the
                    // position argument.
                    selectMode(holder.getAdapterPosition());
                }
            });
            if (selected[position]) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            // getFixed() decides whether a style has an adjustable digit count; only those rows
            // show the seek bar and its label.
            if (!mode.getFixed()) {
                holder.seekBar.setVisibility(View.GONE);
                holder.precisionView.setVisibility(View.GONE);
            } else {
                holder.seekBar.setVisibility(View.VISIBLE);
                holder.precisionView.setVisibility(View.VISIBLE);
                // seek bar progress 0..9 stands for precision 1..10
                holder.seekBar.setMax(9);
                final int currentPrecision = settings.getPrecisionFor(mode);
                // A stored precision of 4 becomes progress 3.
                holder.seekBar.setProgress(currentPrecision - 1);
                holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Saves the new precision for this style at once and re-renders only this
                        // row's preview; dragging to progress 6 stores precision 7. The check
                        // state is left alone, so the stored style does not change.
                        settings.setPrecision(mode, progress + 1);
                        ExpressionList nf = NumberFormatter.formatWithOptions(number, mode, settings);
                        holder.outputView.setExpression(nf);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
            }
        }

        static class DecimalViewHolder extends RecyclerView.ViewHolder {
            final CheckBox checkBox;
            final RippleCursorButton outputView;
            final SeekBar seekBar;
            final View precisionView;

            public DecimalViewHolder(View itemView) {
                super(itemView);
                this.checkBox = itemView.findViewById(R.id.txt_title);
                this.outputView = itemView.findViewById(R.id.display_output);
                this.seekBar = itemView.findViewById(R.id.seek_bar);
                this.precisionView = itemView.findViewById(R.id.txt_precision);
                // Non-recyclable holders are not handed to other positions, so each of the five
                // rows keeps its own views and listeners.
                setIsRecyclable(false);
            }
        }
    }
}
