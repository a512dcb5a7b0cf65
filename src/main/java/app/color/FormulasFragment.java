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
import com.soltavik.calc.graph.formulas.FormulaHost;

public class FormulasFragment extends Fragment {

    public static FormulasFragment newInstance(ItemModel data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        FormulasFragment fragment = new FormulasFragment();
        fragment.g(bundle);
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_formulas, container, false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(v()));
        android.support.v4.app.f_2 activity = x();
        AdsManager adsManager = null;
        if (activity instanceof BaseAdsActivity) {
            adsManager = ((BaseAdsActivity) activity).getAdsManager();
        }
        FavoriteFormulas selectionStore = null;
        if (activity instanceof FormulaHost) {
            selectionStore = ((FormulaHost) activity).getFavoriteFormulas();
        }
        ItemModel data = (ItemModel) r().getSerializable("data");
        FormulaRecyclerAdapter adapter = new FormulaRecyclerAdapter(v(), data, adsManager, selectionStore);

        if (activity instanceof FormulaRecyclerAdapter.OnFormulaCheckedListener) {
            adapter.setListener((FormulaRecyclerAdapter.OnFormulaCheckedListener) activity);
        }
        adapter.b(false);
        recyclerView.setAdapter(adapter);

    }
}
