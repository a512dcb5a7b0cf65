package com.soltavik.calc.graph.conversion;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.currency.CurrencyRates;
import app.favorites.FavoritesFragment;

import com.soltavik.calc.graph.R;

/**
 * Hosts the favourites list; the fragment sets the result and finishes.
 */
public class UnitFavoritesActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_converter);
        // Rates first: the favourites list builds the repository, which reads the currency codes.
        CurrencyRates.init(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new FavoritesFragment())
                    .commit();
        }
    }
}
