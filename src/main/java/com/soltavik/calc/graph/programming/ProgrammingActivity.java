/*
 * Opens a screen that hosts a ProgrammingFragment, seeded with an optional text passed through the
 * EXTRA_INPUT extra. Callers use start, which launches for a result when given an Activity, so a
 * result code can travel back. When a child returns 31201, this activity restarts itself and does
 * not pass that result on to the base class.
 */
package com.soltavik.calc.graph.programming;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.misc.ProgrammingFragment;

import com.soltavik.calc.graph.BaseActivity;
import com.soltavik.calc.graph.R;

import java.math.BigInteger;
import java.nio.ByteOrder;

@SuppressWarnings({"unused", "QuestionableName"})
public class ProgrammingActivity extends BaseActivity {
    public static final String EXTRA_INPUT = "com.soltavik.calc.graph.programming.ytivitcAgnimmargorP_zXRDXzOyaCQuIoyEQaathSFFhqMsuB.EXTRA_INPUT";
    protected ByteOrder byteOrder;

    private CloneNotSupportedException createError() {
        return null;
    }

    protected ByteOrder getByteOrder() {
        return null;
    }

    public Long getLong() {
        return null;
    }

    public BigInteger getBigInteger() {
        return null;
    }

    public static void start(String content, Context context) {
        Intent startIntent = new Intent(context, ProgrammingActivity.class);
        startIntent.putExtra(ProgrammingActivity.EXTRA_INPUT, content);
        // Only an Activity can start another for a result; any other context launches plainly, and
        // then no result reaches the caller.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(startIntent, 0);
        } else {
            context.startActivity(startIntent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 31201 is the result SettingsActivity and ThemeActivity set after display-related
        // changes; the early return keeps the base class from handling it.
        if (resultCode == 31201) {
            restartActivity();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_programming);
        setupToolbar();

        setTitle(getString(R.string.programming));

        Intent intent = getIntent();
        String content = null;
        // content stays null when there is no intent or no such extra, and that null is handed to
        // the fragment unchanged.
        if (intent != null) content = intent.getStringExtra(EXTRA_INPUT);

        getSupportFragmentManager().beginTransaction().replace(R.id.content, ProgrammingFragment.newInstance(content)).commit();
        onCreateFinished();
    }


}
