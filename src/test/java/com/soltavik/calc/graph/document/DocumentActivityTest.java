package com.soltavik.calc.graph.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import app.graph.function.CartesianFunction;
import app.graph.function.GraphElement;
import app.graph.function.GraphElementTest;
import app.graph.function.GraphPoint;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.graph.GraphView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;

/** The graph screen's help item opens help/Graph.xml, whose graph tag draws a read-only GraphView. */
@RunWith(RobolectricTestRunner.class)
public class DocumentActivityTest {

    private static void graphs(View view, List<GraphView> out) {
        if (view instanceof GraphView) out.add((GraphView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) graphs(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void graphHelpShowsItsGraph() {
        AppCompatActivity graph = (AppCompatActivity) GraphElementTest.openGraphScreen().getContext();
        graph.getSupportFragmentManager().findFragmentById(R.id.content)
                .onOptionsItemSelected(new RoboMenuItem(R.id.action_help));
        Intent help = Shadows.shadowOf(graph).getNextStartedActivity();
        assertEquals(DocumentActivity.class.getName(), help.getComponent().getClassName());

        DocumentActivity document = Robolectric.buildActivity(DocumentActivity.class, help).setup().get();
        List<GraphView> shown = new ArrayList<>();
        graphs(document.findViewById(R.id.content), shown);
        assertEquals(1, shown.size());
        GraphView view = shown.get(0);
        assertFalse(view.isEnabled());
        List<String> elements = new ArrayList<>();
        for (GraphElement element : view.getGraphObjects()) {
            if (element instanceof CartesianFunction) elements.add(((CartesianFunction) element).getFunctionText());
            if (element instanceof GraphPoint) elements.add("point");
        }
        assertEquals("[sin(x), x^2/4-1, point]", elements.toString());
    }
}
