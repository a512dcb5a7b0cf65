package app.feed;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.graph.GraphView;
import com.soltavik.calc.graph.view.display.BaseDisplayView;
import com.soltavik.calc.graph.view.display.RippleCursorButton;
import com.soltavik.common.utils.MessageUtils;

import app.editor.token.StringToken;
import app.editor.token.Token;
import app.symbolic.Engine;
import app.evaluate.config.CalculateType;
import app.evaluate.config.EvaluateConfig;
import calc.numberformat.NumberStyle;
import app.calc.output.OutputFormat;
import calc.core.engine.bitops.NumberBase;
import app.core2.format.CellFormat;
import app.formula.matrix.ExpressionList;
import app.graph.GraphDocumentReader;
import app.graph.function.GraphElement;
import app.feed.span.MarkupSpanner;
import app.feed.span.RoundedImageSpan;
import app.feed.span.RoundedTextSpan;

import io.github.kexanie.library.MathView;

import java.io.IOException;
import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The nested TagNames constants hold the recognised tag names: a is "graph", b "latex", c "text",
 * d "title" and e "display".
 */
public class XmlDocumentParser implements DocumentParser {
    //region tag names
    private static class TagNames {

        /**
         * graph draw in xml document
         */
        static final String a = "graph";
        /**
         * latex code
         */
        static final String b = "latex";
        /**
         * text content
         */
        static final String c = "text";
        /**
         * heading title
         */
        static final String d = "title";
        /**
         * display value (formula, calculate result)
         */
        static final String e = "display";
    }

    //endregion
    private static final String TAG = "XmlDocumentParserImpl";
    /**
     * The match is non-greedy, so "`a` then `b`" gives two matches, "a" and "b", not one that
     * spans both; the match does not cross line breaks, but text is whitespace-collapsed before
     * this runs.
     */
    public static final Pattern CODE_PATTERN = Pattern.compile("`(.*?)`");
    /**
     * Used for layout inflation, resource lookup and the evaluator configuration given to
     * EvaluateTask.
     */
    private final Context context;
    /**
     * If true, an expression that cannot be parsed is shown as plain text instead of dropping the node
     */
    private boolean strictMode = true;

    public XmlDocumentParser(Context context) {
        this.context = context;
    }

    /**
     * @param element - document node
     * @return the views of this node
     */
    private View createNode(Element element) {
        // Matching is on the exact, case-sensitive node name; an unmatched tag falls through to
        // null, which parse2 skips.
        switch (element.getNodeName()) {
            case TagNames.d:
                return createTextView(element);

            case TagNames.e:
                return createDisplayNode(element);

            case TagNames.b:
                return createMathView(element);

            case TagNames.a:
                return createGraphView(element);

            case TagNames.c:
                return createStyledTextView(element);
        }
        return null;
    }

    /**
     * Walks every backtick-quoted segment of the text and puts a span over it, covering the
     * backticks as well; the text itself is not changed.
     */
    private void applyIcons(SpannableStringBuilder ssb, final TextView tv) {
        //create icon for the node
        int corner = MessageUtils.dpToPx(context, 1);
        Matcher matcher = CODE_PATTERN.matcher(ssb);
        while (matcher.find()) {
            int start = matcher.start(); //includes the backticks
            int end = matcher.end();
            String group = matcher.group(1); //without the backticks
            // Any segment that is neither a drawable reference nor one of the three arrow keywords
            // is shown as bold text with a rounded background, and the icon lookup below is
            // skipped.
            if (!group.startsWith("R.drawable.")
                    && !group.equals("right")
                    && !group.equals("down")
                    && !group.equals("left")) {
                ssb.setSpan(new RoundedTextSpan(corner),
                        start, end, SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new StyleSpan(Typeface.BOLD),
                        start, end, SPAN_EXCLUSIVE_EXCLUSIVE);
                continue;
            }
            try {
                int icon;
                switch (group) {
                    case "right":
                        icon = R.drawable.ic_arrow_forward_black_24dp;
                        break;
                    case "left":
                        icon = R.drawable.ic_arrow_back_black_24dp;
                        break;
                    case "down":
                        icon = R.drawable.ic_arrow_downward_black_24dp;
                        break;
                    default:
                        // substring(11) removes the 11-character prefix "R.drawable.", so
                        // "R.drawable.ic_info" is looked up as "ic_info"; an unknown name gives 0,
                        // the drawable lookup then throws, and the catch below supplies a fallback
                        // icon.
                        icon = context.getResources().getIdentifier(group.substring(11),
                                "drawable",
                                context.getPackageName());
                        break;
                }
                //replace the code with image
                Drawable drawable = android.support.v4.content.ContextCompat.getDrawable(context, icon);
                // The icon is scaled to the height of a text line (descent minus ascent), with the
                // width keeping the icon's aspect ratio: a 48x24 icon with a 40px line becomes
                // 80x40, and a 24x24 icon becomes 40x40.
                Paint.FontMetricsInt fm = tv.getPaint().getFontMetricsInt();
                int contentHeight = fm.descent - fm.ascent;
                // Tinting with the current text color keeps the icon the same color as the
                // surrounding text.
                drawable.setColorFilter(tv.getCurrentTextColor(), PorterDuff.Mode.SRC_ATOP);
                drawable.setBounds(0,
                        0,
                        (int)
                                (((float) drawable.getIntrinsicWidth()
                                        / (float) drawable.getIntrinsicHeight()) *
                                contentHeight),
                        contentHeight);
                ssb.setSpan(new RoundedImageSpan(drawable, corner),
                        start,
                        end,
                        SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                //icon not found
                Drawable drawable = android.support.v4.content.ContextCompat.getDrawable(context,
                        R.drawable.ic_action_content_copy);
                // The fallback copy icon keeps its intrinsic size instead of being scaled to the
                // line height.
                drawable.setColorFilter(tv.getCurrentTextColor(), PorterDuff.Mode.SRC_ATOP);
                drawable.setBounds(0,
                        0,
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
                ssb.setSpan(
                        new RoundedImageSpan(drawable, corner),
                        start,
                        end,
                        SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private View createTextView(Element node) {
        // Leading and trailing whitespace is removed, then each run of whitespace becomes one
        // space: "  Basic\n   ops " becomes "Basic ops".
        String title = node.getTextContent().trim();
        title = title.replaceAll("\\s+", " ");
        // With a null root, layout parameters from the layout's root are not applied; the view
        // gets its layout parameters when parse2 adds it to the LinearLayout.
        View v = LayoutInflater.from(context)
                .inflate(R.layout.mimhyu_gqgcpthpidzvasazejkitppzzknj_mmjil_csteqnaxpko, null);
        // The cast requires the inflated layout's root to be a TextView.
        TextView titleView = (TextView) v;
        // setAllCaps changes only how the title is displayed; the stored text keeps its case.
        titleView.setAllCaps(true);
        titleView.setText(title);
        return v;
    }

    /**
     * if a text_block render it to a textview
     *
     * @param node - node
     * @return - view
     */
    private View createStyledTextView(Element node) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout._ghumzwzcmveavpjmolqcbbahflwjiugylulqlhwqkaggfzxpzvzf, null);
        TextView textView = (TextView) v;
        String pure_text = node.getTextContent().trim();
        // Collapsing whitespace removes the XML's line breaks and indentation before markup is
        // applied.
        pure_text = pure_text.replaceAll("\\s+", " ");
        SpannableStringBuilder markup = new SpannableStringBuilder(pure_text);
        MarkupSpanner markupSpanner = new MarkupSpanner();
        // Markup is applied before applyIcons, which then matches backticks in the builder's
        // current text.
        markupSpanner.applyMarkup(markup);
        applyIcons(markup, textView);
        textView.setText(markup);
        return v;
    }

    /**
     * render latex to view
     *
     * @param node - node
     * @return - return latex view
     */
    private View createMathView(Element node) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.sdytudynmigvspkytcfjwcotshooaszojevkc_rixvaforyablrnc, null);
        MathView mathView = (MathView) v;
        // The $$ delimiters make the LaTeX render in display mode; the node text is passed as is,
        // without trimming.
        mathView.setText("$$" + node.getTextContent() + "$$");
        return v;
    }

    private View createDisplayNode(Element element) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout._sezzzvqeiqcfsljdrqf_nqlrdw_hsgcuxqojtmcjrdrnhyyxifyq, null);
        // The display view is handed to EvaluateTask, which holds it only weakly.
        RippleCursorButton displayView = (RippleCursorButton) v.findViewById(R.id.display_output);
        TextView mStatus = (TextView) v.findViewById(R.id.txt_status);

        try {
            String status = element.getAttribute("status");
            // With an empty or missing status attribute the whole status container is hidden, not
            // just the text.
            if (!TextUtils.isEmpty(status)) {
                mStatus.setText(status);
            } else {
                View container_status = v.findViewById(R.id.container_status);
                container_status.setVisibility(View.GONE);
            }
            //get expression to parse
            String expr = element.getElementsByTagName("expr").item(0).getTextContent();
            // An empty or missing attribute means false; otherwise parseBoolean gives true only
            // for "true" in any letter case, so "yes" gives false.
            boolean implicitMul = TextUtils.isEmpty(element.getAttribute("parse")) ?
                    false : Boolean.parseBoolean(element.getAttribute("parse"));
            boolean calculate = TextUtils.isEmpty(element.getAttribute("calculate")) ?
                    false : Boolean.parseBoolean(element.getAttribute("calculate"));
            NumberBase inputRadix;
            if (TextUtils.isEmpty(element.getAttribute("base"))) {
                inputRadix = NumberBase.DECIMAL;
            } else {
                // The attribute is upper-cased to match the enum constant, so base="decimal" gives
                // DECIMAL; a name with no matching constant throws, and the outer catch drops the
                // node.
                inputRadix = NumberBase.valueOf(element.getAttribute("base").toUpperCase());
            }
            ExpressionList to;

            // If the expression cannot be parsed, strict mode keeps the raw text as one string
            // token and turns calculation off, so the text is shown as written; otherwise the node
            // is dropped.
            try {
                //parse to expression
                to = CellFormat.parse(expr, inputRadix, implicitMul);
            } catch (Exception e) {
                if (strictMode) {
                    to = new ExpressionList(new Token[]{new StringToken(expr)});
                    calculate = false;
                } else {
                    return null;
                }
            }

            //auto formart
            DisplayOptions settings = new DisplayOptions(NumberStyle.NORMAL);
            if (!TextUtils.isEmpty(element.getAttribute("decimal_format"))) {
                settings.setDecimalFormatType(NumberStyle.valueOf(
                        element.getAttribute("decimal_format")));
            }

            //calculate result
            if (calculate) {
                EvaluateTask task = new EvaluateTask(to,
                        element.getAttribute("output_type"),
                        context,
                        displayView,
                        settings);
                task.execute();
            } else {
                displayView.setExpression(to);
            }
            return v;
        } catch (Exception e) {
            // Any failure while building the node is logged and the node is left out of the
            // document.
            Log.e(TAG, "createDisplayNode: ", e);
            return null;
        }
    }

    /**
     * @param node - graph view node
     * @return - a graph view with given elements
     */
    private View createGraphView(Element node) {
        try {
            GraphDocumentReader parser = new GraphDocumentReader();
            ArrayList<GraphElement> elements = new ArrayList<>();
            parser.readElements(elements, (Element) node.getElementsByTagName("document").item(0));

            View v = LayoutInflater.from(context)
                    .inflate(R.layout.sdtoyrzzwukwbfgdffcaig_fzpruszdmwhsvxbwpqkbbzlprxshyu, null);
            GraphView graphView =
                    (GraphView) v.findViewById(R.id.graph_view);
            // Disabling the graph makes it a static picture inside the document.
            graphView.setEnabled(false);
            for (GraphElement graphElement : elements) {
                graphView.addElement(graphElement);
            }
            return v;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * parse document
     *
     * @param strXml - xml content
     * @return - LinearLayout hold all nodes of the document
     * @throws IOException
     * @throws ParserConfigurationException
     * @throws SAXException
     */
    public LinearLayout parse2(String strXml)
            throws IOException, ParserConfigurationException, SAXException {
        // Runs in this order: configure the factory, parse the DOM, create the vertical root
        // layout, then add one view per supported child element.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            // reject DOCTYPE declarations so no external entity is resolved
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
            // the platform parser does not support this feature
        }
        DocumentBuilder db = factory.newDocumentBuilder();
        InputSource is = new InputSource(new StringReader(strXml));
        is.setEncoding("UTF-8");
        Document document = db.parse(is);
        // The root fills its parent in both directions; children are stacked top to bottom in
        // document order.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        NodeList nodeList = document.getElementsByTagName("document").item(0).getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);
            // Text, whitespace and comment nodes between elements are not Elements and are
            // skipped.
            if (node instanceof Element) {
                Element element = (Element) node;
                View view = createNode(element);
                // Nodes whose builder returned null are left out silently, so the layout can
                // contain fewer views than the document has elements.
                if (view != null) {
                    linearLayout.addView(view);
                }
            }
        }
        return linearLayout;
    }

    /**
     * Only nodes built after this call follow the new setting.
     */
    public void setStrictMode(boolean strictMode) {
        this.strictMode = strictMode;
    }

    @Override
    public View parseView(String xml) throws IOException, ParserConfigurationException, SAXException {
        // The DocumentParser entry point is parse2 under another name.
        return parse2(xml);
    }

    /**
     * Evaluates a display expression off the main thread and puts the result into the display
     * view. Being static, the task keeps no reference to the parser, and the view is held weakly
     * so a task that outlives its screen does not keep the view alive.
     */
    static class EvaluateTask extends AsyncTask<Void, Void, Boolean> {
        private ExpressionList expression;
        private DisplayOptions settings;
        private WeakReference<BaseDisplayView> viewRef;
        private EvaluateConfig evaluator;
        private String outputType;

        EvaluateTask(ExpressionList expression, String type, Context context,
                     BaseDisplayView view,
                     DisplayOptions displaySettings) {
            this.viewRef = new WeakReference<>(view);
            this.expression = expression;
            this.outputType = type;
            this.settings = displaySettings;
            // The configuration is read from the context, then set to keep all variables and to
            // calculate symbolically.
            this.evaluator = EvaluateConfig.fromContext(context);
            this.evaluator.setKeepAllVariables(true);
            this.evaluator.setCalculateType(CalculateType.SYMBOLIC);

        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // The result is first formatted with the display settings; an output_type can then
                // replace it with a fraction, mixed fraction, decimal, DMS or polar form.
                OutputFormat output = Engine.calculate(expression, evaluator);
                //calculate result
                expression = output.evaluate(settings);
                //decode output type
                if (!TextUtils.isEmpty(outputType)) {
                    String radix = outputType;
                    switch (radix) {
                        case "fraction":
                            OutputFormat fracExpr = output.asFraction(evaluator);
                            // Each conversion replaces the result only when the converter returns
                            // non-null; otherwise the default form from above is kept.
                            if (fracExpr != null) {
                                expression = fracExpr.evaluate(settings);
                            }
                            break;
                        case "mixed_fraction":
                            fracExpr = output.asMixed(evaluator);
                            if (fracExpr != null) {
                                expression = fracExpr.evaluate(settings);
                            }
                            break;
                        case "decimal":
                            fracExpr = output.asDecimal(evaluator);
                            if (fracExpr != null) {
                                expression = fracExpr.evaluate(settings);
                            }
                            break;
                        // "repeated_decimal" calls the same asDecimal conversion as "decimal".
                        case "repeated_decimal":
                            fracExpr = output.asDecimal(evaluator);
                            if (fracExpr != null) {
                                expression = fracExpr.evaluate(settings);
                            }
                            break;
                        case "dms":
                            fracExpr = output.asDms(evaluator);
                            if (fracExpr != null) {
                                expression = fracExpr.evaluate(settings);
                            }
                            break;
                        case "polar":
                            fracExpr = output.asPolar(evaluator);
                            if (fracExpr != null) {
                                expression = fracExpr.evaluate(settings);
                            }
                            break;
                        // An unknown output_type keeps the default evaluated form.
                        default:
                            break;
                    }
                }

                return true;
            } catch (Throwable ex) {
                ex.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean evaluatorStatus) {
            super.onPostExecute(evaluatorStatus);
            // Nothing is written after a failed evaluation or after the task was cancelled.
            if (!evaluatorStatus || isCancelled()) return;
            BaseDisplayView view = viewRef.get();
            // The view is null if it was garbage-collected while evaluation ran.
            if (view != null) {
                try {
                    // Any exception from setting the result is swallowed, so the view keeps its
                    // previous content.
                    view.setExpression(expression);
                } catch (Exception ignored) {
                }
            }
        }
    }
}
