package com.soltavik.calc.graph.programming;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import org.apache.commons.io.IOUtils;

import java.io.InputStream;

/**
 * Shows a Markdown file from the assets: headings, paragraphs, code blocks, `code`, **bold**
 * and *italic*.
 */
public class MarkdownView extends TextView {

    public MarkdownView(Context context) {
        super(context);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAsset(String assetPath) {
        try {
            InputStream in = getContext().getAssets().open(assetPath);
            try {
                setText(Html.fromHtml(toHtml(IOUtils.toString(in, "UTF-8"))));
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            setText(assetPath);
        }
    }

    private static String toHtml(String markdown) {
        StringBuilder html = new StringBuilder();
        boolean code = false;
        for (String line : markdown.replace("\r", "").split("\n")) {
            if (line.startsWith("```")) {
                code = !code;
                continue;
            }
            String text = TextUtils.htmlEncode(line);
            if (code) {
                html.append("<tt>").append(text.replace(" ", "&nbsp;")).append("</tt><br>");
                continue;
            }
            text = text.replaceAll("`([^`]+)`", "<tt>$1</tt>")
                    .replaceAll("\\*\\*([^*]+)\\*\\*", "<b>$1</b>")
                    .replaceAll("\\*([^*]+)\\*", "<i>$1</i>");
            if (line.startsWith("#")) {
                int level = Math.min(6, line.length() - line.replaceAll("^#+", "").length());
                html.append("<h").append(level).append('>').append(text.replaceAll("^#+\\s*", ""))
                        .append("</h").append(level).append('>');
            } else if (line.trim().isEmpty()) {
                html.append("<br>");
            } else {
                html.append(text).append("<br>");
            }
        }
        return html.toString();
    }
}
