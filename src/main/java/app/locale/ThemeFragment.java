/*
 * Shows one theme's name and a full-screen preview picture of the calculator keyboard drawn in
 * that theme. onCreateView first looks for a PNG in the app cache directory named after the theme
 * and hands it to Picasso. Only when no such file exists does it inflate the themed layout
 * off-screen, draw it into a Bitmap, save that bitmap as the PNG and show it. The bitmap stays in
 * a field so onDestroy can recycle it. Arguments must come from newInstance, since style and index
 * are read back from them.
 */
package app.locale;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.keyboard.KeyboardManager;

import com.soltavik.calc.graph.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.NotSerializableException;

/**
 * Shows a preview image of a theme, cached as a PNG file.
 */
public class ThemeFragment extends Fragment {
    private static final String STYLE_KEY = "style";
    private static final String INDEX_KEY = "index";
    private Bitmap previewBitmap;

    public ThemeFragment() {
    }

    /**
     * style is a style resource id and index a position in ThemeHelper.getThemes. Both go into the
     * arguments Bundle so they survive the fragment being recreated.
     */
    public static ThemeFragment newInstance(int style, int index) {

        Bundle args = new Bundle();
        args.putInt(STYLE_KEY, style);
        args.putInt(INDEX_KEY, index);
        ThemeFragment fragment = new ThemeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private NotSerializableException createSerializationError() {
        return null;
    }

    @Override
    public void onDestroy() {
        // Set only when the preview was rendered here, not when it was loaded from the file.
        // recycle frees its pixel memory.
        if (previewBitmap != null) {
            previewBitmap.recycle();
        }
        super.onDestroy();
    }

    public Character getCharacter() {
        return null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_theme2, container, false);
        final ImageView imageView = (ImageView) root.findViewById(R.id.image_view);
        TextView nameView = (TextView) root.findViewById(R.id.txt_name);
        int style = getArguments().getInt(STYLE_KEY);
        int index = getArguments().getInt(INDEX_KEY);
        // index must address the same list the pager shows, and ThemePagerAdapter passes its
        // position in that shared list. The name also forms the cache file name, so two themes
        // with one name would share a preview.
        final String name = ThemeHelper.getThemes(getContext()).get(index).getName();
        nameView.setText(name);
        final File cacheFile;

        try {
            cacheFile = new File(getContext().getCacheDir(), "themes/" + name + ".png");
            if (cacheFile.exists()) {
                // Picasso decodes the file asynchronously. If decoding fails, the callback deletes
                // the file so the next creation renders a fresh preview.
                Picasso.get().load(cacheFile)
                        .into(imageView, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                cacheFile.delete();
                            }
                        });
                return root;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        // Wrapping the context with the chosen style makes every view inflated through this
        // inflater take that theme's attributes rather than the current activity's.
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(getContext(), style);
        LayoutInflater layoutInflater = LayoutInflater.from(themeWrapper);
        View view = layoutInflater.inflate(R.layout.fragment_theme, null);
        ViewGroup keyboard = (ViewGroup) view.findViewById(R.id.fragment_keyboard);
        // KeyboardManager reads the themed context, so the separator choice follows the previewed
        // theme.
        boolean expr = new KeyboardManager(themeWrapper).hasLayoutSeparator();
        int keyboardLayout;
        if (expr) {
            keyboardLayout = R.layout.keyboard_with_separator;
        } else {
            keyboardLayout = R.layout.keyboard_without_separator;
        }
        layoutInflater.inflate(keyboardLayout, keyboard);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The view has no parent, so it is measured and laid out explicitly at the screen's pixel
        // size. Without both steps the measured size stays 0 and createBitmap would throw.
        view.measure(View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        // ARGB_8888 takes four bytes per pixel, so a 1080x1920 screen needs about 8.3 MB.
        previewBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(previewBitmap);
        view.draw(canvas);
        try {
            Context context = getContext();
            if (context != null) {
                // Uses the same path as the lookup above, and mkdirs creates the themes directory
                // on first use. PNG is lossless, so the quality value 100 has no effect.
                File imageFile = new File(context.getCacheDir(), "themes/" + name + ".png");
                imageFile.getParentFile().mkdirs();
                FileOutputStream stream = new FileOutputStream(imageFile);
                previewBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.close();
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        imageView.setImageBitmap(previewBitmap);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
