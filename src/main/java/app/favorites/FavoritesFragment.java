/*
 * Fragment that shows the stored favorites in a list and lets the user clear them or pick one.
 * onCreateView keeps the inflated root so that updateEmptyState can toggle views later.
 * onViewCreated then loads the store, builds the adapter from the store's list, wires the clear
 * button and sets the initial empty state. Picking an item sends its three codes back to the host
 * activity as an OK result and finishes it. Changes made while the fragment is open are written to
 * preferences in onStop.
 */
package app.favorites;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltavik.calc.graph.R;

import java.util.ArrayList;

/**
 * Fragment that lists the saved unit converter favorites
 */
public class FavoritesFragment extends Fragment implements ItemActionListener {
    /**
     * Assigned in onCreateView; updateEmptyState looks its buttons and layouts up through this
     * view.
     */
    private View rootView;
    /**
     * Assigned only in onViewCreated, so confirmClear, the dialog and onStop all rely on that call
     * having run first.
     */
    private FavoritesStore manager;
    private FavoritesAdapter adapter;

    private void setupRecyclerView(RecyclerView recyclerView) {
        ArrayList<FavoriteItem> favorites = manager.getFavorites();
        // The adapter is built from the list the store returns; the clear dialog later empties
        // that list through the store and then notifies this adapter.
        adapter = new FavoritesAdapter(getActivity(), favorites);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Registers this fragment so that item clicks arrive in onItemAction.
        adapter.setListener(this);
    }

    private void showClearConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.favorites_confirm_clear_message)
                .setTitle(R.string.favorites_confirm_clear_title);

        builder.setNegativeButton(R.string.favorites_confirm_clear_cancel, new DialogInterface
                .OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton(R.string.favorites_confirm_clear_ok, new DialogInterface
                .OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Clears the list in memory only; it reaches preferences when onStop calls save.
                FavoritesFragment.this.manager.getFavorites().clear();
                // Tells the adapter to redraw, since the list was changed outside it.
                adapter.notifyDataSetChanged();
                updateEmptyState();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * With no favorites, the clear button goes INVISIBLE and keeps its space, and the info layout
     * is shown. Otherwise the button is shown and the info layout goes GONE, which frees its space
     * in the layout.
     */
    private void updateEmptyState() {
        if (manager.getFavorites().size() == 0) {
            rootView.findViewById(R.id.btn_clear_favorites).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.layout_info_favorites).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.btn_clear_favorites).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.layout_info_favorites).setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        rootView = inflater.inflate(R.layout.snbdcfdmslffrwytmqumalftxbdd_iqjoqvylcaowxsdrftrjowq_, container,
                false);
        return rootView;
    }


    /**
     * Called when user want to clear favorites
     */
    public void confirmClear() {
        // When the list is already empty, no dialog is shown.
        if (!manager.getFavorites().isEmpty()) {
            showClearConfirmDialog();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new store is created each time the view is created, so the list is re-read from
        // preferences.
        this.manager = FavoritesStore.create(getContext());
        setupRecyclerView((RecyclerView) view.findViewById(R.id.recycler_view));

        view.findViewById(R.id.btn_clear_favorites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmClear();
            }
        });

        // Sets the button and info visibility for the list as it was just loaded.
        updateEmptyState();
    }


    /**
     * Called when user click on item
     *
     * @param item - item selected
     */
    @Override
    public void onItemAction(FavoriteItem item) {
        String code = item.getCode();
        String source = item.getSource();
        String target = item.getTarget();

        Activity activity = getActivity();
        // getActivity is null when the fragment is detached; the click is then ignored.
        if (activity != null) {
            Intent intent = new Intent();
            // The result intent carries the item's category, source and target codes under these
            // three keys.
            intent.putExtra("selectedCategoryCode", code);
            intent.putExtra("selectedSourceUnitCode", source);
            intent.putExtra("EXTRA_TARGET_UNIT_CODE", target);

            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Persists the current list, including any clear made through the dialog.
        manager.save();
    }
}
