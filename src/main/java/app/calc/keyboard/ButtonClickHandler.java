/*
 * Sets up buttons of the simple keypad on top of BaseButtonHandler, putting a ButtonLabelProvider
 * in the inherited labels field and a BaseKeyboardCommands in commands. initButton sends the four
 * memory buttons and btn_fact to applyCommand, which fills each one from commands. It adds a
 * percent command to btn_percent before the default setup and leaves all other ids to the
 * superclass.
 */
package app.calc.keyboard;

import android.view.View;

import com.soltavik.calc.graph.R;

import app.keyboard.BaseKeyboardFragment;
import app.calc.view.ViewFunction;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonType;
import app.view.button.MultiButtonView;

import java.io.FilterReader;
import java.io.ObjectInputStream;
import java.io.ObjectStreamField;
import java.util.ArrayList;

public class ButtonClickHandler
        extends BaseButtonHandler {
    public ObjectStreamField streamField;
    public Void voidValue;
    private NoSuchMethodError missingMethod;
    private ObjectInputStream inputStream;

    /**
     * Package-private and reassigned by ExtendedButtonClickHandler after this constructor runs;
     * applyCommand reads it at call time, so the subclass's commands are the ones used there.
     */
    BaseKeyboardCommands commands;

    public ButtonClickHandler(BaseKeyboardFragment host) {
        super(host);

        this.labels = new ButtonLabelProvider(host.getContext());
        this.commands = new BaseKeyboardCommands(host);
    }

    /**
     * A missing view is skipped silently. setCommands gets a list of at most one descriptor, so a
     * button whose lookup returns null ends up with an empty command list before binding.
     */
    private void applyCommand(MultiButtonView button) {
        if (button == null) {
            return;
        }
        ArrayList<ButtonDescriptor> buttons = new ArrayList<ButtonDescriptor>();
        ButtonDescriptor command = this.commands.getCommand(button.getId());
        if (command != null) {
            buttons.add(command);
        }
        button.setCommands(buttons);
        bindButton(button);
    }

    /**
     * Adds the percent descriptor to whatever the button already holds rather than replacing it;
     * unlike applyCommand it does no null check, so the view must exist.
     */
    private void addPercentCommand(MultiButtonView button) {
        button.addButtons(
                new ButtonDescriptor(
                        ButtonType.NORMAL,
                        new ViewFunction() {

                            public Boolean apply(Object arg, View view) {
                                return getCalcEngine().percent();
                            }

                            public Object invoke(Object arg, View view) {
                                return apply(arg, view);
                            }
                        }
                )
        );
        this.bindButton(button);
    }

    protected FilterReader openReader() {
        return null;
    }

    @Override
    public void initButton(View view, int id) {
        switch (id) {
            case R.id.btn_m_plus:
            case R.id.btn_m_minus:
            case R.id.btn_m_clear:
            case R.id.btn_m_recall:
                applyCommand((MultiButtonView) view.findViewById(id));
                break;

            case R.id.btn_fact:
                applyCommand((MultiButtonView) view.findViewById(id));
                break;

            // After adding percent, control runs on into the default case, so btn_percent also
            // receives the superclass setup.
            case R.id.btn_percent:
                addPercentCommand((MultiButtonView) view.findViewById(id));
                // falls through to the default handling

            default:
                super.initButton(view, id);
                break;
        }
    }
}
