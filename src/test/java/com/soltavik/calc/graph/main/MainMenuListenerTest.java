package com.soltavik.calc.graph.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.calc.settings.PreferenceSettings;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.graph.GraphActivity;
import com.soltavik.calc.graph.premium.PremiumFeaturesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Issue 20: the main screen's menu and the menu that every screen shares (BaseActivity). */
@RunWith(RobolectricTestRunner.class)
public class MainMenuListenerTest {
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Intent click(int item) {
        ShadowLooper.idleMainLooper();
        assertTrue(main.getToolbar().getMenu().performIdentifierAction(item, 0));
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    /** The intent a chooser offers. */
    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void mainMenuActionsStartTheirIntents() {
        Intent rate = click(R.id.action_rate);
        assertEquals("market://details?id=com.soltavik.calc.graph", rate.getDataString());

        Intent mail = chosen(click(R.id.btn_feedback));
        assertEquals("message/rfc822", mail.getType());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), mail.getStringExtra(Intent.EXTRA_TEXT).contains("App version: 1001f"));

        Intent share = chosen(click(R.id.action_share));
        assertEquals("https://play.google.com/store/apps/details?id=com.soltavik.calc.graph", share.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals("equations", click(R.id.action_chemistry_equations).getStringExtra("type"));
        assertEquals(PremiumFeaturesActivity.class.getName(), click(R.id.btn_upgrade).getComponent().getClassName());

        Intent graph = click(R.id.action_graph);
        assertEquals(GraphActivity.class.getName(), graph.getComponent().getClassName());
        assertEquals("Graph1.xml", graph.getStringExtra("casio.graph.v2.ytivitcAhparG_nQiZCDqVBvXPWXpDRIaOdskIp_LRYI.KEY_DOCUMENT_FILE"));
    }

    @Test
    public void soundItemTogglesTheKeySound() {
        boolean before = PreferenceSettings.create(main).isPlaySound();
        click(R.id.btn_sound);
        assertEquals(!before, PreferenceSettings.create(main).isPlaySound());
        click(R.id.btn_sound);
        assertEquals(before, PreferenceSettings.create(main).isPlaySound());
    }

    @Test
    public void sharedMenuSharesReportsTranslatesAndOpensPremium() {
        assertEquals("https://play.google.com/store/apps/details?id=com.soltavik.calc.graph",
                chosen(click(R.id.action_share_app)).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("message/rfc822", chosen(click(R.id.action_report_bug)).getType());
        assertEquals("http://translate.example/collaboration/project/259731", click(R.id.action_translate).getDataString());
        Intent premium = click(R.id.action_go_premium);
        assertEquals(PremiumFeaturesActivity.class.getName(), premium.getComponent().getClassName());
        // The main screen offers no home shortcut: only screens that support one add the item.
        assertFalse(main.getToolbar().getMenu().findItem(R.id.action_create_shortcut) != null);
    }
}
