/*
 * Hosts ThemeListFragment in R.id.content and receives the chosen theme through
 * ThemeSelectListener. onCreate has to run first, because it sets themeManager from a_2.a(this),
 * and onThemeSelected uses that field.
 */
package com.soltavik.calc.graph.programming;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.soltavik.calc.graph.BaseActivity;
import com.soltavik.calc.graph.R;
import com.soltavik.common.utils.ConnectionUtils;
import com.soltavik.ide.editor.theme.ThemeListFragment;
import com.soltavik.ide.editor.theme.model.EditorTheme;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStreamReader;

public class EditorThemeActivity extends BaseActivity
        implements ThemeListFragment.ThemeAdapter.ThemeSelectListener {
    private com.jecelyin.editor.v2.a_2 themeManager;

    protected ClassCircularityError getCircularityError() {
        return null;
    }

    protected DataInputStream getDataInput() {
        return null;
    }

    protected String getTitleText() {
        return null;
    }

    @Override
    public void onThemeSelected(EditorTheme theme) {
        // A selection applies only while online. Offline, showNoConnection runs and the result is
        // left unset.
        if (ConnectionUtils.isOnline(this)) {
            themeManager.a(theme.getName());
            Toast.makeText(this, getString(R.string.selected), Toast.LENGTH_SHORT).show();
            // RESULT_OK tells the calling screen that a theme was chosen.
            setResult(RESULT_OK);
        } else {
            showNoConnection();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dxgzlipkhswz_zavfbrnaogswmupnsn___gxfcjmfwfojghqreojj);
        setupToolbar();
        setTitle(R.string.change_theme);

        themeManager = com.jecelyin.editor.v2.a_2.a((Context) this);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new ThemeListFragment();
        // Using replace instead of add means that when onCreate runs again on recreation, the
        // content area still holds a single fragment.
        transaction.replace(R.id.content, fragment);
        transaction.commit();
    }

    public InputStreamReader getReader() {
        return null;
    }

    public ByteArrayInputStream byteStream;
}
