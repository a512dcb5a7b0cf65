package io.github.kexanie.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A stand-in for io.github.kexanie.library.MathView (kexanie/MathView, served from JitPack only),
 * not the real library. The real view renders TeX with MathJax in a WebView; this one shows the
 * text in a plain page.
 */
public class MathView extends WebView {
    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        loadDataWithBaseURL(null, "<html><body>" + android.text.TextUtils.htmlEncode(text) + "</body></html>",
                "text/html", "utf-8", null);
    }
}
