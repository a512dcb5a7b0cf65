package com.soltavik.calc.graph.conversion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import app.converter.ui.ConverterKeys;
import app.converter.ui.FavoriteShortcutHelper;
import app.converter.ui.MenuHelper;
import app.converter.ui.UnitConverterFactory;
import app.converter.ui.UnitConverterFragment;
import app.currency.CurrencyRates;
import app.favorites.FavoritesStore;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMap;
import app.formula.matrix.json.JsonObject;
import app.serial.TokenParser;
import app.serial.TokenSerializer;

import com.soltavik.calc.graph.R;

/**
 * Hosts the converter of one category, made by UnitConverterFactory from the extras.
 */
public class UnitConverterActivity extends AppCompatActivity {
    private final MenuHelper menuHelper = new MenuHelper();
    private UnitConverterFactory factory;

    /**
     * Opens the converter of a category; the units and the initial value may be null.
     */
    public static void start(Fragment fragment, String categoryCode, String sourceUnitCode,
                             String targetUnitCode, ExpressionList initialValue) {
        Intent intent = new Intent(fragment.getContext(), UnitConverterActivity.class);
        intent.putExtra(ConverterKeys.SELECTED_CATEGORY_CODE, categoryCode);
        intent.putExtra(ConverterKeys.SELECTED_SOURCE_UNIT_CODE, sourceUnitCode);
        intent.putExtra(ConverterKeys.EXTRA_TARGET_UNIT_CODE, targetUnitCode);
        if (initialValue != null) {
            ExpressionMap map = new ExpressionMap();
            new TokenSerializer().write(initialValue, map);
            intent.putExtra(ConverterKeys.EXTRA_INITIAL_VALUE, new JsonObject(map).toString());
        }
        fragment.startActivity(intent);
    }

    public MenuHelper getMenuHelper() {
        return menuHelper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_converter);
        // Rates first: the repository reads the available currency codes when it loads.
        CurrencyRates.init(this);
        factory = new UnitConverterFactory(this);
        Intent intent = getIntent();
        ExpressionList initialValue = null;
        String json = intent.getStringExtra(ConverterKeys.EXTRA_INITIAL_VALUE);
        if (json != null) {
            try {
                initialValue = new TokenParser().parse(new JsonObject(json).toExpressionMap());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Fragment fragment = factory.newFragment(
                intent.getStringExtra(ConverterKeys.SELECTED_CATEGORY_CODE),
                intent.getStringExtra(ConverterKeys.SELECTED_SOURCE_UNIT_CODE),
                intent.getStringExtra(ConverterKeys.EXTRA_TARGET_UNIT_CODE),
                initialValue);
        if (fragment == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, UnitConverterFragment.class.getName())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_unit_converter, menu);
        MenuHelper.tintMenuIcons(this, menu);
        menuHelper.setMenu(menu);
        menuHelper.updateForFragment(factory);
        UnitConverterFragment fragment = factory.getCurrentFragment();
        if (fragment != null && fragment.getSourceUnit() != null && fragment.getTargetUnit() != null) {
            menuHelper.setFavoriteState(FavoritesStore.create(this).contains(fragment.getCategoryCode(),
                    fragment.getSourceUnit().getCode(), fragment.getTargetUnit().getCode()));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add_favorites) {
            UnitConverterFragment fragment = factory.getCurrentFragment();
            if (fragment != null && fragment.getSourceUnit() != null && fragment.getTargetUnit() != null) {
                FavoritesStore store = FavoritesStore.create(this);
                String category = fragment.getCategoryCode();
                String source = fragment.getSourceUnit().getCode();
                String target = fragment.getTargetUnit().getCode();
                if (store.contains(category, source, target)) {
                    store.remove(category, source, target);
                    menuHelper.setFavoriteState(false);
                } else {
                    store.add(category, source, target);
                    menuHelper.setFavoriteState(true);
                }
            }
            return true;
        } else if (id == R.id.action_create_shortcut) {
            UnitConverterFragment fragment = factory.getCurrentFragment();
            if (fragment != null && fragment.getSourceUnit() != null && fragment.getTargetUnit() != null) {
                FavoriteShortcutHelper.addFavoriteShortcut(this, fragment.getCategoryCode(),
                        fragment.getSourceUnit(), fragment.getTargetUnit());
            }
            return true;
        } else if (id == R.id.action_refresh_rates) {
            CurrencyRates.refresh(this);
            return true;
        } else if (id == R.id.action_disclaimer) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.currency_disclaimer)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            return true;
        } else if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
