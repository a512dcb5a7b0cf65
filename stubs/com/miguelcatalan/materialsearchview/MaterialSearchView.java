// Stand-in for com.miguelcatalan:materialsearchview (MaterialSearchView), not the real library:
// a search field shown over the toolbar when its menu item is tapped. Shrunk names as the callers
// use them: a_2 = OnQueryTextListener (c submit, d change), c() isSearchOpen, e() closeSearch.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaterialSearchView extends FrameLayout {
    private final EditText input;
    private a_2 listener;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view holds just this field, without the library's back, clear and voice buttons.
        input = new EditText(context);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setHint(android.R.string.search_go);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
        input.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            public void onTextChanged(CharSequence s, int a, int b, int c) {
                if (listener != null) listener.d(s.toString());
            }
            public void afterTextChanged(Editable s) {}
        });
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return listener != null && listener.c(input.getText().toString());
            }
        });
    }

    public void setOnQueryTextListener(a_2 listener) {
        this.listener = listener;
    }

    public void setMenuItem(MenuItem item) {
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {
                showSearch();
                return true;
            }
        });
    }

    public void showSearch() {
        setVisibility(VISIBLE);
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(input, 0);
    }

    /** isSearchOpen */
    public boolean c() {
        return getVisibility() == View.VISIBLE;
    }

    /** closeSearch: clears the query, which shows the whole list again. */
    public void e() {
        input.setText("");
        setVisibility(GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    /** OnQueryTextListener: c = onQueryTextSubmit, d = onQueryTextChange. */
    public interface a_2 {
        boolean c(String query);

        boolean d(String newText);
    }

    public interface OnQueryTextListener extends a_2 {
    }
}
