package app.view.button;

import app.calc.keyboard.ButtonLabel;

import java.util.ArrayList;

/**
 * A key holding several ButtonDescriptor commands, one of which is chosen by ButtonType mode for
 * execute.
 */
public interface MultiButtonView {
    public int getId();

    public void reset();

    public boolean execute();

    /**
     * Add a list of commands that this {@link MultiButtonView} can perform
     *
     * @param descriptors - list of commands
     */
    public void addButtons(ButtonDescriptor... descriptors);

    public void setTextSizeScale(float factor);

    public void setLabel(ButtonLabel label);

    /**
     * Chooses which added command execute runs.
     */
    public void setMode(ButtonType mode);

    public void setCommands(ArrayList<ButtonDescriptor> commands);

    /**
     * Whether a SHIFT or ALPHA command has been added besides the NORMAL one.
     */
    public boolean hasAlternative();
}
