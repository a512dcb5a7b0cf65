/*
 * Dialog that lists the current values of the reserved variables, matrices A to D and vectors A to
 * D, one row each, rendered as "symbol=value". The adapter holds the fixed token list and builds
 * each row's expression on bind. A long press on a row resets that item and redraws the row. The
 * floating clear button asks for confirmation and then resets every item through the adapter's
 * refresh. The button hides while the list scrolls down and comes back once scrolling stops.
 */
package app.calc.results;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMatrix;
import app.matrix.expr.AbstractMatrix;
import app.matrix.expr.Matrices;
import math.expr.symbols.Expression;
import math.expr.symbols.Variables;
import app.editor.token.StringToken;
import app.editor.token.Token;
import calc.vector.VectorFactory;
import app.ui.base.BaseDialogFragment;

import com.soltavik.calc.graph.view.display.RippleCursorButton;

import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.io.PrintStream;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;

public class VariableFragment extends BaseDialogFragment
        implements View.OnClickListener {
    public static final String TAG = "VariableFragment";
    protected PrintStream output;

    /**
     * Creates the dialog with an empty arguments bundle; it needs no parameters.
     */
    public static VariableFragment fetchField() {
        Bundle args = new Bundle();
        VariableFragment fragment = new VariableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return com.soltavik.calc.graph.R.layout.fragment_variable;
    }

    public SecurityException lastError;
    private ObjectInputStream inputStream;
    private VariableAdapter adapter;

    /**
     * Confirmation before resetting all values: OK calls adapter.refresh, so it relies on
     * onViewCreated having created the adapter; cancel only closes the alert.
     */
    private void showClearDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(com.soltavik.calc.graph.R.string.delete_all);

        builder.setPositiveButton(com.soltavik.calc.graph.R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        adapter.refresh();
                    }
                });
        builder.setNegativeButton(com.soltavik.calc.graph.R.string.button_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((TextView) view.findViewById(com.soltavik.calc.graph.R.id.txt_title)).setText(com.soltavik.calc.graph.R.string.variable_value);

        // The adapter fills its whole token list in its constructor, so the rows are ready as soon
        // as it is attached.
        adapter = new VariableAdapter(getContext());
        final RecyclerView recyclerView = view.findViewById(com.soltavik.calc.graph.R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        view.findViewById(com.soltavik.calc.graph.R.id.img_close).setOnClickListener(this);

        final FloatingActionButton clearButton = view.findViewById(com.soltavik.calc.graph.R.id.btn_clear);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Shows the clear button again once scrolling has stopped, undoing any hide from
                // onScrolled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    clearButton.show();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the list is scrolling down; the button is hidden while that
                // goes on.
                if (dy > 0) {
                    if (clearButton.isShown()) {
                        clearButton.hide();
                    }
                }
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearDialog();
            }
        });
    }

    protected BufferUnderflowException placeholderUnderflow() {
        return null;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.soltavik.calc.graph.R.id.img_close) {
            dismiss();
        }
    }

    /**
     * Adapter over a fixed list of tokens; every entry must be either an AbstractMatrix or an
     * Expression, because both applyItem and buildExpression branch on those two types.
     */
    private static class VariableAdapter extends RecyclerView.Adapter {
        private final ArrayList<Token> items = new ArrayList<>();
        private final LayoutInflater inflater;
        private LineNumberReader lineReader;

        VariableAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            loadItems();
        }

        /**
         * Resets one token's value. A matrix gets a new ExpressionMatrix with its own row and
         * column counts, with cells reset, passed to setAssociativity. Any other token is cast to
         * Expression and assigned a fresh list from ExpressionList.newList(); a token of some
         * other type would throw ClassCastException here.
         */
        private void applyItem(Token token) {
            if (token instanceof AbstractMatrix) {
                final AbstractMatrix matrixFactory = (AbstractMatrix) token;
                ExpressionMatrix target = new ExpressionMatrix(matrixFactory.getRowCount(), matrixFactory.getColumnCount());
                target.resetCells();
                matrixFactory.setAssociativity(target);
            } else {
                ((Expression) token).assignObject(ExpressionList.newList());
            }
        }

        /**
         * Builds the row's display list: a matrix becomes a one-token list holding
         * Matrices.ofMatrix of its matrix, and an expression becomes its evaluated value. The
         * token's symbol plus "=" is then put in front, e.g. symbol "A" gives "A=" followed by the
         * value.
         */
        private ExpressionList buildExpression(final Token token) {
            ExpressionList expression;
            if (token instanceof AbstractMatrix) {
                final ExpressionMatrix matrix = ((AbstractMatrix) token).getMatrix();
                expression = new ExpressionList(
                        new Token[]{Matrices.ofMatrix(matrix)}
                );
            } else if (token instanceof Expression) {
                expression = new ExpressionList(((Expression) token).evaluate());
            } else {
                // Tokens that are neither type cannot be displayed, so they are rejected instead
                // of being shown as an empty row.
                throw new UnsupportedOperationException();
            }
            expression.prepend(new StringToken(token.getSymbol() + "="));
            return expression;
        }

        /**
         * Order here sets the row order: every reserved name from Variables.RESERVED_NAMES, then
         * matrices A to D, then vectors A to D. The item count is therefore the number of reserved
         * names plus eight.
         */
        private void loadItems() {
            for (String letter : Variables.RESERVED_NAMES) {
                items.add(Variables.ofName(letter));
            }
            items.add(Matrices.newMatrixA());
            items.add(Matrices.newMatrixB());
            items.add(Matrices.newMatrixC());
            items.add(Matrices.newMatrixD());
            items.add(VectorFactory.newAVector());
            items.add(VectorFactory.newBVector());
            items.add(VectorFactory.newCVector());
            items.add(VectorFactory.newDVector());
        }

        private DoubleBuffer placeholderBuffer() {
            return null;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public VariableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rowView = inflater.inflate(com.soltavik.calc.graph.R.layout.list_item_variable, parent, false);
            return new VariableViewHolder(rowView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            VariableViewHolder vh = ((VariableAdapter.VariableViewHolder) holder);

            final Token item = items.get(position);

            final ExpressionList expression = buildExpression(item);
            // Clears whatever a recycled row view showed before the new expression is set.
            vh.valueView.reset();
            vh.valueView.setExpression(expression);

            // A listener is registered on each bind, so it captures the token currently at this
            // position; a recycled view then resets the new item, not the old one.
            vh.valueView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Resets only this item and rebuilds just this row. Returning false leaves the
                    // long press unconsumed.
                    applyItem(item);
                    vh.valueView.setExpression(buildExpression(item));
                    return false;
                }
            });
        }

        /**
         * Resets every token and then redraws all rows, because each row's text is rebuilt from
         * its token on bind.
         */
        public void refresh() {
            for (Token token : items) {
                applyItem(token);
            }
            notifyDataSetChanged();
        }

        public class VariableViewHolder extends RecyclerView.ViewHolder {
            /**
             * View that renders a row's ExpressionList; onBindViewHolder resets it and sets it on
             * each bind.
             */
            final RippleCursorButton valueView;
            private FloatBuffer buffer;

            public VariableViewHolder(View itemView) {
                super(itemView);
                valueView = itemView.findViewById(com.soltavik.calc.graph.R.id.value);
            }

            private BufferOverflowException placeholderOverflow() {
                return null;
            }

            private AssertionError placeholderAssertion() {
                return null;
            }

            protected ProcessBuilder placeholderProcess() {
                return null;
            }

            protected NullPointerException placeholderPointer() {
                return null;
            }
        }

        protected StringBuilder placeholderBuilder() {
            return null;
        }

        public ClassCastException placeholderCastError() {
            return null;
        }

        public Character placeholderCharacter() {
            return null;
        }
    }
}
