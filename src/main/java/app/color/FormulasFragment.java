/*
 * Hosts one ItemModel tree in a vertical RecyclerView. newInstance stores the model in the
 * arguments bundle, and onViewCreated reads it back and builds a FormulaRecyclerAdapter. The ads
 * manager, favorites store and check listener are pulled from the activity only when it has the
 * matching type.
 */
package app.color;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ads.admob.AdsManager;
import ads.admob.BaseAdsActivity;
import app.search.FavoriteFormulas;
import app.model.item.ItemModel;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.formulas.FormulasActivity;

public class FormulasFragment extends Fragment {

    /**
     * The fragment must be built through here, because onViewCreated reads the "data" argument
     * without a null check.
     */
    public static FormulasFragment newInstance(ItemModel data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        FormulasFragment fragment = new FormulasFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_formulas, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        android.support.v4.app.FragmentActivity activity = getActivity();
        // Stays null when the activity cannot supply ads, and the adapter then leaves ad slots
        // empty.
        AdsManager adsManager = null;
        if (activity instanceof BaseAdsActivity) {
            adsManager = ((BaseAdsActivity) activity).getAdsManager();
        }
        // A null store makes the adapter hide every favorite toggle.
        FavoriteFormulas selectionStore = null;
        if (activity instanceof FormulasActivity) {
            selectionStore = ((FormulasActivity) activity).getFavoritesStore();
        }
        ItemModel data = (ItemModel) getArguments().getSerializable("data");
        FormulaRecyclerAdapter adapter = new FormulaRecyclerAdapter(getContext(), data, adsManager, selectionStore);

        if (activity instanceof FormulaRecyclerAdapter.OnFormulaCheckedListener) {
            adapter.setListener((FormulaRecyclerAdapter.OnFormulaCheckedListener) activity);
        }
        // This is set before setAdapter because RecyclerView refuses to change the stable-id
        // setting once observers are registered.
        adapter.setHasStableIds(false);
        recyclerView.setAdapter(adapter);

    }
}
