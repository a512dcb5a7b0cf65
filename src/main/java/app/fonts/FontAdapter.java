/*
 * Builds a RecyclerView list of font file names and previews a sample expression in each font. The
 * list starts with a monospace entry, then takes the asset fonts from the "fonts" folder minus a
 * fixed exclusion list, then the premium names read from a whitespace-separated properties file.
 * ListTrimmer may then cut the list back to its first four entries, depending on what
 * PackageVerifier returns for the app's package name. Each row first shows the shared parsed
 * sample in monospace, then switches to the real typeface once FontLoader calls back. The select
 * button forwards the chosen file name to OnFontSelectedListener, or asks for premium when the
 * font is premium and there is no connection.
 */
package app.fonts;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.view.display.ExpressionDisplayView;
import com.soltavik.common.utils.ConnectionUtils;
import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.io.StreamUtils;
import app.core2.format.CellFormat;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.FontItem;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.ObjectStreamField;
import java.nio.InvalidMarkException;
import java.util.ArrayList;

/**
 * Lists the fonts from the assets, previewing each one on a sample expression.
 */
public class FontAdapter extends RecyclerView.Adapter {
    private static final String TAG = "FontAdapter";
    /**
     * Each entry pairs a file name with a premium flag, and its list index is the adapter position
     * used by bindFont and the click handler.
     */
    private final ArrayList<FontItem<String, Boolean>> fonts;
    private final LayoutInflater inflater;

    private final Context context;
    private Handler handler;
    private OnFontSelectedListener listener;
    private ExpressionList parsedExpression;
    protected Throwable error;
    protected Math mathHelper;
    public BufferedReader reader;
    /**
     * This is the number of files in the assets "fonts" folder, excluded ones included. With 12
     * files, of which 5 are excluded, it is 12 while only 7 asset fonts are added. bindFont
     * compares positions against it.
     */
    private int premiumCount;

    public FontAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The no-argument Handler binds to the looper of the thread that builds the adapter, so
        // later posts run view updates on that thread.
        this.handler = new Handler();

        context.getAssets();
        this.fonts = new ArrayList<>();

        // The monospace entry is added before loading, so index 0 exists even if reading the
        // assets fails.
        this.fonts.add(new FontItem("monospace", false));

        loadFonts();
    }

    private void loadFonts() {
        try {
            AssetManager assets = context.getAssets();
            String[] blacklist =
                    new String[]{
                            "STIXGeneral.ttf",
                            "STIX-Italic.otf",
                            "STIXSizOneSymBol.otf",
                            "STIXSizThreeSymBol.otf",
                            "STIXSizTwoSymBol.otf",
                    };

            String[] fontsLists = assets.list("fonts");
            // The count is taken before filtering, so the excluded files still add to it.
            premiumCount = fontsLists.length;
            for (String s : fontsLists) {
                boolean isBad = false;
                // A name is dropped only on a whole-name match, ignoring case; a partial match
                // keeps the font.
                for (String ignoreFont : blacklist) {
                    if (s.equalsIgnoreCase(ignoreFont)) {
                        isBad = true;
                        break;
                    }
                }
                if (!isBad) {
                    fonts.add(new FontItem(s, false));
                }
            }
            // Premium names are appended after every asset font, so they always sit at the end of
            // the list.
            InputStream inputStream = assets.open("fonts_premium/fonts.properties");

            String content = StreamUtils.read(inputStream).trim();
            // The trim stops leading whitespace from producing an empty first item, and runs of
            // spaces or newlines count as one separator.
            String[] items = content.split("\\s+");
            inputStream.close();

            for (String fileName : items) {
                fonts.add(new FontItem(fileName, true));
            }

            ListTrimmer<FontItem<String, Boolean>> trimmer = new ListTrimmer<>(context.getPackageName(), fonts);
            // The second argument is an exclusive end index, so this removes indexes 4 through the
            // end when the check returns true. With 20 entries, only the first 4 remain; with 4 or
            // fewer entries, the bounds check leaves the list alone.
            trimmer.trimRange(4, fonts.size());

        } catch (Exception e) {
            // A failure keeps whatever entries were added before it, for example the asset fonts
            // when only the properties file is missing.
            e.printStackTrace();
        }

        // This call sits outside the try block, so the sample expression is parsed even when
        // loading the font list failed.
        parseSample();
    }

    private void parseSample() {
        // The sample is parsed once, and the same parsed object is set on every row's display.
        String expression = "1/2+Sqrt(2^3+Sin(2.9))+(2-3)*4.0";
        parsedExpression = CellFormat.parse(expression);
    }

    private String getText() {
        return null;
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public FontViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new FontViewHolder(inflater.inflate(R.layout.list_item_font, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a FontViewHolder.
        FontViewHolder viewHolder = (FontViewHolder) holder;
        bindFont(viewHolder, position);
    }

    public void setListener(OnFontSelectedListener listener) {
        this.listener = listener;
    }

    public void bindFont(final FontViewHolder holder, final int position) {
        final FontItem<String, Boolean> item = this.fonts.get(position);

        FontLoader.OnLoadListener loader =
                new FontLoader.OnLoadListener() {
                    @Override
                    public void onFontLoaded(final Typeface typeface) {
                        if (DebugLog.DEBUG) {
                            DebugLog.log(
                                    TAG,
                                    (Object) ("onFontLoadCompleted() called with: typeface = ["
                                            + typeface
                                            + "]"));
                        }
                        // The thread that runs onFontLoaded is not shown here. Posting keeps the
                        // view changes on the handler's thread.
                        handler.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        holder.display.setTypeface(typeface);
                                        holder.nameView.setTypeface(typeface);
                                        holder.progressBar.setVisibility(View.INVISIBLE);
                                        // The comparison is strict. With premiumCount 12 and no
                                        // connection, position 13 shows the premium-only text
                                        // while position 12 shows select.
                                        if (position > premiumCount
                                                && (!ConnectionUtils.isConnected(context))) {
                                            holder.selectButton.setText(R.string.premium_only);
                                        } else {
                                            holder.selectButton.setText(R.string.select);
                                        }
                                    }
                                });
                    }
                };
        // Until FontLoader calls back, the row shows monospace, a visible spinner and the
        // downloading label.
        holder.display.setTypeface(Typeface.MONOSPACE);
        holder.nameView.setTypeface(Typeface.MONOSPACE);

        holder.progressBar.setVisibility(View.VISIBLE);
        holder.selectButton.setText(R.string.downloading);
        FontLoader.load(context, item.name, loader);
        holder.display.setCursorEnable(false);
        holder.display.setExpression(parsedExpression);
        // Hyphens become spaces and ".ttf" is removed, so "My-Font.ttf" shows as "My Font". An
        // ".otf" suffix stays.
        String fontName = item.name.replace("-", " ").replace(".ttf", "");
        holder.nameView.setText(fontName);

        holder.selectButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A holder that has been removed or not yet laid out reports NO_POSITION.
                        // Calling fonts.get with -1 would throw.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        if (listener != null) {
                            // With a connection, every font is passed on. Offline, only a premium
                            // entry is turned into onPremiumRequired. The position is read again
                            // at click time instead of using the bound one.
                            if (ConnectionUtils.isConnected(context)) {
                                listener.onFontSelected(fonts.get(holder.getAdapterPosition()).name);
                            } else {
                                if (fonts.get(holder.getAdapterPosition()).premium) {
                                    listener.onPremiumRequired();
                                } else {
                                    listener.onFontSelected(fonts.get(holder.getAdapterPosition()).name);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public OnFontSelectedListener getListener() {
        return listener;
    }

    public static class FontViewHolder extends RecyclerView.ViewHolder {
        final ExpressionDisplayView display;
        public final TextView nameView;
        final Button selectButton;
        final ProgressBar progressBar;

        FontViewHolder(View view) {
            super(view);
            // Holders taken out of recycling are not handed to other positions, so a late font
            // callback updates only the row it was started for.
            setIsRecyclable(false);
            display = (ExpressionDisplayView) view.findViewById(R.id.display_output);
            selectButton = (Button) view.findViewById(R.id.btn_select);
            nameView = (TextView) view.findViewById(R.id.txt_name);
            progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        }

        protected ObjectStreamField getSerialField() {
            return null;
        }

        public InvalidMarkException getError() {
            return null;
        }

        public Process getProcess() {
            return null;
        }
    }

    /**
     * onFontSelected receives the raw file name, not the display name built in bindFont.
     */
    public interface OnFontSelectedListener {
        //select font from the list
        void onFontSelected(String fileName);

        void onPremiumRequired();
    }
}
