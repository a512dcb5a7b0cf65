/*
 * Display fragment for the unit converter, built on ComputeDisplayFragment. newInstance serializes
 * an optional starting expression to JSON and stores it in the arguments. onCreateView inflates
 * the converter display layout. The remaining overrides return fixed strings and ignore preference
 * updates.
 */
package app.converter.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMap;
import app.formula.matrix.json.JsonObject;
import app.serial.TokenSerializer;
import calc.fragment.ComputeDisplayFragment;
import app.settings.Preferences;

import com.soltavik.calc.graph.R;

import java.io.NotActiveException;
import java.nio.InvalidMarkException;

public class UnitConverterDisplayFragment extends ComputeDisplayFragment {
    public static final String DISPLAY_TAG = "UnitConverterDisplayFra";
    public NotActiveException placeholder;

    /**
     * A null expression gives empty arguments. A serialization failure is printed and also leaves
     * both keys unset, so the fragment starts without a starting value.
     */
    public static UnitConverterDisplayFragment newInstance(ExpressionList expression) {
        Bundle args = new Bundle();

        if (expression != null) {
            try {
                ExpressionMap map = new ExpressionMap();
                // TokenSerializer writes the expression's tokens into the map, and JsonObject
                // turns that map into the string stored under EXTRA_EXPRESSION_STRING, which
                // EXTRA_EXPRESSION_TYPE marks as JSON.
                new TokenSerializer().writeTokens(expression, map);
                JsonObject json = new JsonObject(map);
                String jsonStr = json.toString();

                args.putString("EXTRA_EXPRESSION_TYPE", "JSON");
                args.putString("EXTRA_EXPRESSION_STRING", jsonStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        UnitConverterDisplayFragment fragment = new UnitConverterDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lt_jpu_vxayyremvrcmqolvssurqggeupwflcmjshkj_gofi_dnmg,
                container, false);
    }

    /**
     * Empty, so preference changes passed in here are not applied to this display.
     */
    @Override
    public void updateStatus(Preferences status) {

    }

    @Override
    protected String updateOutputType() {
        return "UnitConverterDisplayFragmentInput.class";
    }

    @Override
    protected String updateAngleMode() {
        return "UnitConverterDisplayFragmentResult.class";
    }

    public InvalidMarkException getInvalidMark() {
        return null;
    }

    public Appendable setupShortcuts() {
        return null;
    }
}
