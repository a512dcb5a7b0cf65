/*
 * Follows the app's start chain: it resolves the launcher activity through the package manager,
 * builds it, then keeps building whichever activity the current one started, for at most ten
 * steps. The last screen reached is drawn into screen.png, and its visible text is written to
 * screen.txt and printed. NATIVE graphics mode makes the drawing produce real pixels, and the
 * qualifiers fix the screen size in dp.
 */
package com.soltavik.calc.graph.launch;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Starts the app as the host does: the application from the manifest, then the launcher activity,
 * then each activity that a screen starts. Writes a screenshot and the visible text of the screen
 * it reaches to target/launch/. Run it with the README's command; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // The query is limited to the app's own package, so only its launcher activities are
        // found.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // The first launcher is taken; with none declared, get(0) throws.
        Intent intent = main.setClassName(RuntimeEnvironment.getApplication(), launchers.get(0).activityInfo.name);
        Activity activity = null;
        // Ten steps bound a chain of screens that keep starting one another; the loop ends as soon
        // as a screen starts nothing.
        for (int i = 0; i < 10 && intent != null; i++) {
            // A started intent must name its class: an implicit one has a null component and
            // throws here, and asSubclass throws if the class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("launch: " + type.getName());
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // activity keeps the last screen built, which is the one captured below, even if it
            // started another after the tenth step.
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        File dir = new File("target/launch");
        dir.mkdirs();
        // Math.max(1, …) keeps the size at least 1 by 1, because Bitmap.createBitmap rejects a
        // zero width or height, which a decor view without layout would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        // UTF-8 keeps non-ASCII labels intact in the text file.
        Files.write(new File(dir, "screen.txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("screen: " + activity.getClass().getName() + "\n" + text);
    }

    /**
     * Hidden views skip their whole subtree, whether INVISIBLE or GONE, and empty TextViews are
     * left out, so the text lists only what is shown.
     */
    private static void collectText(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectText(group.getChildAt(i), text);
        }
    }
}
