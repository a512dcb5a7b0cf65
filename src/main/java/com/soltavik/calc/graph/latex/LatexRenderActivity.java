/*
 * Shows a live LaTeX preview of what the user types. onCreate sets up the toolbar with an up
 * arrow, finds the input field and the MathView, and registers the activity as the field's
 * TextWatcher. After every edit, afterTextChanged wraps the whole current text in $$ delimiters
 * and passes it to the MathView, so the preview always reflects the full field rather than just
 * the changed part.
 */
package com.soltavik.calc.graph.latex;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;

import com.soltavik.calc.graph.R;

import io.github.kexanie.library.MathView;

import java.io.StringWriter;

/**
 * A simple activity for latex render
 */

public class LatexRenderActivity extends AppCompatActivity implements TextWatcher {
    protected ClassNotFoundException classNotFoundException;
    public Iterable iterable;
    private EditText editInput;
    private MathView mathView;

    private StrictMath getStrictMath() {
        return null;
    }

    public StringWriter getStringWriter() {
        return null;
    }

    protected NoClassDefFoundError getNoClassDefFoundError() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drhpblsfildpstvxddwzd_brinmyzrnjqviwngyiywprwkkuliohw);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.title_activity_tex_render);
        editInput = findViewById(R.id.edit_input);
        mathView = findViewById(R.id.math_view);
        // The listener is registered only after both views are looked up, so afterTextChanged
        // never finds mathView still null.
        editInput.addTextChangedListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar up arrow enabled in onCreate; finishing returns to the
        // previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The $$ pair marks display math, so the user types the formula without delimiters. For
        // example, "x^2" becomes "$$x^2$$", and an empty field yields "$$$$".
        mathView.setText("$$" + s.toString() + "$$");
    }
}
