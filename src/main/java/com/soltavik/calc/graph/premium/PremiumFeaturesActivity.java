/*
 * Shows the premium-features screen as a list of rows. Each row is an Item holding a title, an
 * optional description, an optional Intent and an image name, or a PremiumItem holding a title, an
 * evaluator and a sample expression. onCreate sets the theme and layout, fills the rows through
 * populateRecycler and buildFeatureList, and wires the upgrade button to startPurchase. It also
 * shows a sale badge from remote config and, for some packages, a restore message. Row taps come
 * back through onItemClick, and a successful purchase sets a result code for the caller.
 */
package com.soltavik.calc.graph.premium;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.config.ConfigFactory;
import app.ads.config.ConfigHelper;
import app.calc.settings.CasioSupport;
import app.symbolic.BaseEvaluator.BufferEvaluator;
import app.symbolic.BaseEvaluator.DefaultEvaluator;
import app.symbolic.BaseEvaluator.FileEvaluator;
import app.symbolic.BaseEvaluator.StreamEvaluator;
import app.ui.items.ItemAdapter;
import app.ui.items.ItemAdapter.Item;
import app.ui.items.ItemAdapter.PremiumItem;

import com.soltavik.calc.graph.BaseActivity;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.font.FontListActivity;

import java.util.ArrayList;

public class PremiumFeaturesActivity extends BaseActivity
        implements ItemAdapter.ItemClickListener {

    /**
     * True when the package name contains any of the three substrings; onCreate uses it to show
     * the restore message only for those packages and hide it otherwise.
     */
    private boolean isLegacyPackage() {
        return (getPackageName().contains("ncalcv2")
                || getPackageName().contains("tavern")
                || getPackageName().contains("fx580.v2"));
    }

    private void populateRecycler() {
        // The container is a plain LinearLayout, so the adapter is never attached to a
        // RecyclerView; instead each row's holder is created, added and bound by hand, one
        // position at a time.
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.recycler_view);
        ArrayList<Item> items = buildFeatureList();
        ItemAdapter adapter = new ItemAdapter(this, items);

        // getItemCount() bounds the loop, so it decides how many rows get inflated.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The view type is asked for per position, so each row gets whatever holder kind the
            // adapter picks for that item.
            RecyclerView.ViewHolder viewHolder = adapter.onCreateViewHolder(linearLayout, adapter.getItemViewType(i));
            linearLayout.addView(viewHolder.itemView);
            // Row clicks are reported to this activity's onItemClick.
            adapter.setItemClickListener(this);
            adapter.onBindViewHolder(viewHolder, i);
        }
    }

    /**
     * The theme, programming, editor-theme and graph screens are named by class name, as
     * ThemedActivity.showPremium names this screen, so the premium list builds without them.
     */
    private Intent screenIntent(String screen) {
        return new Intent().setClassName(this, "com.soltavik.calc.graph." + screen);
    }

    private ArrayList<Item> buildFeatureList() {
        ArrayList<Item> featureList = new ArrayList<>();

        {
            // The config helper can be null, and that is treated like a false flag. When Casio
            // support is on and the flag is false or missing, the description mentions the
            // reward-ad exception. When Casio support is off, or the flag is true, the plain
            // "Remove ads." text is used.
            ConfigHelper config = ConfigFactory.getHelper();
            boolean isCasioEnable = CasioSupport.isCasioEnabledFor(this);
            if (isCasioEnable) {
                if (config != null && config.getBoolean("casio_photo_math_inf_scan")) {
                    featureList.add(new Item(getString(R.string.pro_feature_remove_ads),
                            "Remove ads.", null, "ads.png"));
                } else {
                    featureList.add(new Item(getString(R.string.pro_feature_remove_ads),
                            "Remove ads. EXCEPT reward ads in Photo Math screen", null, "ads.png"));
                }
            } else {
                featureList.add(new Item(getString(R.string.pro_feature_remove_ads),
                        "Remove ads.", null, "ads.png"));
            }
        }
        {
            // A null intent marks a row with no linked screen, as with the ads, sound and keyboard
            // rows.
            featureList.add(new Item(
                    getString(R.string.pro_feature_all_themes),
                    "Unlocked all themes, make your calculator look more elegant (30+).",
                    screenIntent("theme.ThemeActivity"),
                    "theme.png"));


            // The font list is named by class directly, unlike the screens reached through
            // screenIntent.
            featureList.add(new Item(
                    getString(R.string.pro_feature_all_fonts),
                    "Unlock all fonts (100+).",
                    new Intent(this, FontListActivity.class), "font.png"));

            featureList.add(new Item(
                    getString(R.string.pro_feature_change_sound),
                    "20+ sounds effect",
                    null, "sound.png"));

            featureList.add(new Item(
                    getString(R.string.pro_feature_extended_keyboard),
                    "The secondary keyboard supports more variables, functions (over 300 advanced math functions) and operators, include algebra, matrix, vector, linear algebra and boolean.",
                    null, "android_extended_keyboard.png"));
        }

        //programming
        {
            featureList.add(new Item(getString(R.string.programmable),
                    "Are you here about Mathematica language? The calculator supports program with syntax same as Mathematica.",
                    screenIntent("programming.ProgrammingActivity"),
                    "programming.png"));

            featureList.add(new Item(
                    getString(R.string.editor_theme),
                    "Over 100+ themes for editor make it more beautiful.",
                    screenIntent("programming.EditorThemeActivity"),
                    "editor_theme.png"));
        }

        // graph
        {
            featureList.add(
                    new Item(getString(R.string.graph),
                            getString(R.string.pro_feature_basic_graphing),
                            screenIntent("graph.GraphActivity"), "graph.png"));
        }

        {
            featureList.add(new Item(
                    getString(R.string.pref_title_multi_lines_display),
                    getString(R.string.pref_desc_multi_lines_display),
                    null, "multi_line_display.png"));
        }

        //cal

        featureList.add(new PremiumItem(
                getString(R.string.pro_feature_derivative),
                new DefaultEvaluator(),
                "Derivative((x^2+3)/(3*x+2),x)"));


        // An Item built from a title alone has no description, intent or image.
        featureList.add(new Item(getString(R.string.pro_feature_integrate)));


        // Several rows share FileEvaluator, while others use their own evaluator types, each
        // paired with a sample input.
        featureList.add(new PremiumItem(
                getString(R.string.pro_feature_simplify_expr),
                new FileEvaluator(),
                "(x-1)(x+1)(x^2+1)+1"));


        featureList.add(new PremiumItem(
                getString(R.string.pro_feature_expand_expr),
                new BufferEvaluator(),
                "(x+y)(x+2y)(3x+4y+5)"));


        featureList.add(new PremiumItem(
                getString(R.string.pro_feature_factor_expr),
                new StreamEvaluator(),
                "(-3)*x^3+10*x^2-11*x+4"));

        featureList.add(new PremiumItem(
                getString(R.string.pro_feature_vector),
                new FileEvaluator(),
                "{1,2,3}+{2,3,4}"));


        featureList.add(new PremiumItem(
                getString(R.string.pro_feature_matrix),
                new FileEvaluator(),
                "HilbertMatrix(3)"));

        featureList.add(new PremiumItem(
                getString(R.string.pro_feature_logic),
                new FileEvaluator(),
                "PrimeQ(22)"));


        featureList.add(new Item(getString(R.string.pro_feature_more_variable)));

        // Only a title and image are given; description and intent stay null.
        featureList.add(new Item(
                getString(R.string.pro_feature_unlimited_history),
                null,
                null,
                "unlimited_history.png"));

        //tex
        featureList.add(new Item(getString(R.string.pro_feature_export_to_latex)));

        featureList.add(new Item(getString(R.string.pro_feature_tex_rendering)));
        // The order of the adds is the order of the rows on screen, because populateRecycler binds
        // by index.
        return featureList;
    }

    @Override
    public void onItemClick(Intent intent) {
        // A target that cannot be resolved, such as a class name from screenIntent that is not
        // present, raises ActivityNotFoundException. It is caught and logged, so the tap does
        // nothing instead of crashing.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPurchaseResult(boolean productPurchased) {
        super.onPurchaseResult(productPurchased);
        // The result code is set only on success, so a failed or cancelled purchase leaves the
        // activity's default result.
        if (productPurchased) {
            setResult(31201);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView, so the inflated views pick it up.
        setTheme(R.style.ThemeTurquoiseWithWhite);
        applyDefaultBackground();
        setContentView(R.layout.axmcohqbfgzhwattguxut_esajjrirgwmjnyranpncdyklpwxanrv);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.title_premium_features);
        // This runs after setContentView because populateRecycler looks up its container by id.
        populateRecycler();
        findViewById(R.id.btn_upgrade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPurchase();
            }
        });


        // The badge appears only when config exists and casio_sale_off is non-empty; a value of
        // "20" shows "20%". The catch keeps a missing badge view from crashing the screen.
        ConfigHelper config = ConfigFactory.getHelper();
        if (config != null) {
            String casioOff = config.getString("casio_sale_off");
            if (casioOff != null && !casioOff.isEmpty()) {
                try {
                    findViewById(R.id.img_sale).setVisibility(View.VISIBLE);
                    TextView txtSale = (TextView) findViewById(R.id.txt_sale);
                    txtSale.setText(casioOff + "%");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        (this.isLegacyPackage()
                ? findViewById(R.id.txt_restore_message)
                : findViewById(R.id.txt_restore_message)).setVisibility(
                this.isLegacyPackage()
                        ? View.VISIBLE
                        : View.GONE);
    }
}
