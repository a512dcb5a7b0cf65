/*
 * Routes clicks in the complex-mode popup menu to the host engine. Each of six item ids calls the
 * matching onButton method on the host, from one to six. Any failure is passed to the host's error
 * handler, and the superclass click handling then runs and supplies the return value.
 */
package app.graph.menu;

import android.view.MenuItem;
import android.view.View;

import app.keyboard.CalcEngine;
import com.soltavik.calc.graph.R;

import java.io.FileInputStream;
import java.io.FilterWriter;
import java.io.InputStream;
import java.io.ObjectStreamException;

public class ComplexMenuItemHandler extends MenuItemClickListener {

    public String label;
    public FileInputStream inputFile;
    public InputStream inputStream;

    public ComplexMenuItemHandler(CalcEngine host, View view) {
        super(host, view);
    }

    public FilterWriter createWriter() {
        return null;
    }

    protected ObjectStreamException createStreamError() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        try {
            // An id outside the six buttons calls nothing on the host and leaves only the
            // superclass handling.
            switch (menuItem.getItemId()) {
                case R.id.btn_one:
                    this.host.onButtonOne();
                    break;

                case R.id.btn_two:
                    this.host.onButtonTwo();
                    break;

                case R.id.btn_three:
                    this.host.onButtonThree();
                    break;

                case R.id.btn_four:
                    this.host.onButtonFour();
                    break;

                case R.id.btn_five:
                    this.host.onButtonFive();
                    break;

                case R.id.btn_six:
                    this.host.onButtonSix();
                    break;

            }
        } catch (Exception e) {
            // An exception from a button action is reported here rather than thrown, so the
            // superclass call below still runs.
            this.host.getErrorHandler().handleError(e);
        }
        // The superclass result is returned whether or not an id matched.
        return super.onMenuItemClick(menuItem);
    }
}
