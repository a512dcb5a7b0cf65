/*
 * Matrix display fragment used for vectors. newInstance3 builds one with an empty argument Bundle,
 * so getArguments returns that bundle rather than null; the two private helpers return null.
 */
package app.vector.ui;

import android.os.Bundle;

import app.matrix.MatrixDisplayFragment;

import java.io.BufferedInputStream;

public class VectorDisplayFragment extends MatrixDisplayFragment {
    public static final String TAG9 = "VectorDisplayFragment";
    public static VectorDisplayFragment newInstance3() {
        Bundle args = new Bundle();

        VectorDisplayFragment fragment = new VectorDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private BufferedInputStream openStream() {
        return null;
    }

    private Cloneable copyState() {
        return null;
    }
}
