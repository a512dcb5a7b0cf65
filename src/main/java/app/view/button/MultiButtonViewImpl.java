/*
 * Implements a calculator key that holds several ButtonDescriptors keyed by ButtonType and runs
 * one of them. addButtons, setCommands and setMode decide selectedCommand, which execute then
 * calls with the wrapped view; reset empties both. setLabel writes main, shift and alpha labels
 * either into the wrapped view's own children or, when it is not a ViewGroup, into the matching
 * view in the row above its parent. In both cases applyValue turns text, string resources or
 * images into view content.
 */
package app.view.button;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.soltavik.calc.graph.AppFlags;
import com.soltavik.calc.graph.view.calcbutton.CalcImageButton;
import com.soltavik.calc.graph.view.calcbutton.AutofitButtonLabel;
import com.soltavik.common.debug.DebugLog;

import app.calc.keyboard.ButtonLabel;
import app.clipboard2.HtmlUtils;

import java.util.ArrayList;

public class MultiButtonViewImpl implements MultiButtonView {
    private static final String TAG = "MultiButtonViewImpl";
    /**
     * The wrapped key view: its id is the button id, its resources resolve label strings, and it
     * is passed to every action.
     */
    private final View view1;
    /**
     * Descriptor that execute runs outside developer mode. It stays null until a NORMAL descriptor
     * is added or setMode finds a match.
     */
    private ButtonDescriptor selectedCommand;

    /**
     * All functions that this button can perform
     */
    private ArrayList<ButtonDescriptor> commands = new ArrayList<>();

    public MultiButtonViewImpl(View view1) {
        this.view1 = view1;
    }

    /**
     * Text labels take a CharSequence as is or an Integer string resource. A resource such as
     * "x<sup>2</sup>" contains "</" and is rendered as HTML; any other value sets null text. Views
     * of other types are left untouched.
     */
    private void applyValue(View view, Object value) {
        if (view instanceof AutofitButtonLabel) {
            CharSequence text = null;
            if (value instanceof CharSequence) {
                text = ((CharSequence) value);
            } else if (value instanceof Integer) {
                String string = view1.getResources().getString((Integer) value);
                text = string;
                if (string.contains("</") || string.contains("/>")) {
                    text = HtmlUtils.fromHtml(text);
                }
            }
            ((AutofitButtonLabel) view).setText(text);
        } else if (view instanceof CalcImageButton) {
            // Image buttons take a Bitmap or a drawable resource id, and any other value clears
            // the image.
            if (value instanceof Bitmap) {
                ((CalcImageButton) view).setImageBitmap((Bitmap) value);
            } else if (value instanceof Integer) {
                ((CalcImageButton) view).setImageResource((Integer) value);
            } else {
                ((CalcImageButton) view).setImageDrawable(null);
            }
        }
    }

    @Override
    public void setMode(ButtonType mode) {
        // The first descriptor whose mode equals the request wins.
        for (ButtonDescriptor buttonDescriptor : commands) {
            if (buttonDescriptor.getMode().equals(mode)) {
                selectedCommand = buttonDescriptor;
                return;
            }
        }
        // Falls back to the first NORMAL descriptor: with commands {NORMAL, SHIFT} and ALPHA
        // requested, NORMAL is selected. With neither, the previous selection is kept.
        for (ButtonDescriptor buttonDescriptor : commands) {
            if (buttonDescriptor.getMode().equals(ButtonType.NORMAL)) {
                selectedCommand = buttonDescriptor;
                break;
            }
        }
    }

    @Override
    public int getId() {
        return view1.getId();
    }

    @Override
    public void addButtons(ButtonDescriptor... descriptors) {
        // Each NORMAL descriptor replaces the selection, so the last NORMAL added wins, unlike
        // setCommands and setMode, which take the first.
        for (ButtonDescriptor descriptor : descriptors) {
            commands.add(descriptor);
            if (descriptor.getMode() == ButtonType.NORMAL) {
                selectedCommand = descriptor;
            }
        }
    }

    @Override
    public boolean execute() {
        /**
         * In developer mode the first command is always run
         */
        ButtonDescriptor selected;
        // Developer mode ignores the selection and runs commands.get(0), which throws
        // IndexOutOfBoundsException on an empty list.
        if (AppFlags.DEVELOPER_MODE) {
            selected = commands.get(0);
        } else {
            selected = selectedCommand;
            // Without a selection nothing runs and false is returned.
            if (selected == null) return false;
        }
        // The action receives null and the wrapped view, and its Boolean result is returned.
        return selected.getAction().apply(null, view1);
    }

    @Override
    public void setTextSizeScale(float factor) {
        //not supported
    }

    @Override
    public void reset() {
        // Both are cleared together, so execute cannot run a descriptor that is no longer in the
        // list.
        commands.clear();
        selectedCommand = null;
    }

    @Override
    public void setCommands(ArrayList<ButtonDescriptor> commands) {
        // The list is adopted, not copied, so a later reset also clears the caller's list.
        this.commands = commands;
        // If the list has no NORMAL descriptor, the earlier selection remains.
        for (ButtonDescriptor descriptor : commands) {
            if (descriptor.getMode().equals(ButtonType.NORMAL)) {
                selectedCommand = descriptor;
                break;
            }
        }
    }

    @Override
    public boolean hasAlternative() {
        // Any non-NORMAL descriptor counts, so a key with only NORMAL entries returns false.
        for (ButtonDescriptor descriptor : commands) {
            if (descriptor.getMode() != ButtonType.NORMAL) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLabel(ButtonLabel label) {
        // A null label leaves the views unchanged.
        if (label == null) {
            return;
        }
        try {
            // A ViewGroup key carries its own label views; a single view takes its labels from the
            // row above instead.
            if (view1 instanceof ViewGroup) {
                updateGroupLabel(label);
            } else {
                updateSiblingLabel(label);
            }
        } catch (Exception e) {
            if (DebugLog.DEBUG) {
                DebugLog.error(TAG, "setButtonLabel: " + toString(), e);
            }
        }
    }

    private void updateGroupLabel(ButtonLabel label) {
        View mainButton;
        ViewGroup group = (ViewGroup) view1;
        // With two or more children, child 0 holds the shift/alpha labels and child 1 is the main
        // label.
        if (group.getChildCount() > 1) {
            View shiftOrAlphaButton = group.getChildAt(0);
            mainButton = group.getChildAt(1);

            // With one shared label view, alpha is written after shift, so alpha shows when both
            // are set.
            if (shiftOrAlphaButton instanceof AutofitButtonLabel) {
                if (label.getShiftLabel() != null) {
                    applyValue(shiftOrAlphaButton, label.getShiftLabel());
                }

                if (label.getAlphaLabel() != null) {
                    applyValue(shiftOrAlphaButton, label.getAlphaLabel());
                }
            } else if (shiftOrAlphaButton instanceof ViewGroup) {
                ViewGroup shiftAndAlphaGroup = (ViewGroup) shiftOrAlphaButton;
                if (shiftAndAlphaGroup.getChildCount() > 0) {
                    View childAt = shiftAndAlphaGroup.getChildAt(0);
                    // Empty text clears an old shift label when the new label has none.
                    applyValue(childAt, label.getShiftLabel() != null ? label.getShiftLabel() : "");

                    if (shiftAndAlphaGroup.getChildCount() > 1) {
                        childAt = shiftAndAlphaGroup.getChildAt(1);
                        // GONE removes the alpha view from layout when there is no alpha label.
                        if (label.getAlphaLabel() == null) {
                            childAt.setVisibility(View.GONE);
                        } else {
                            childAt.setVisibility(View.VISIBLE);
                            applyValue(childAt, label.getAlphaLabel());
                        }
                    }
                }
            }
        } else if (group.getChildCount() == 1) {
            mainButton = group.getChildAt(0);
        } else {
            // With no children there is nothing to label, including the main label.
            return;
        }
        // Reached for both the one-child and multi-child layouts.
        applyValue(mainButton, label.getMainLabel());
    }

    private void updateSiblingLabel(ButtonLabel label) {
        /**
         * If use sibling view as shift and alpha button
         */
        ViewGroup container = (ViewGroup) view1.getParent();
        // Only parents with more than two children use the row above; otherwise nothing is
        // written, not even the main label.
        if (container.getChildCount() > 2) {
            ViewGroup linearLayout = (ViewGroup) container.getParent();
            int index = linearLayout.indexOfChild(container);
            // The shift/alpha row sits just before this row in the grandparent. At index 0,
            // getChildAt(-1) yields null and the instanceof check below skips it.
            View secondRow = linearLayout.getChildAt((index - 1));
            // Keys are matched by position, so the label in the row above must share the key's
            // index.
            int buttonIndex = container.indexOfChild(view1);

            if (secondRow instanceof ViewGroup) {
                View root = ((ViewGroup) secondRow).getChildAt(buttonIndex);
                // A single label view prefers shift over alpha. With neither, it is hidden with
                // INVISIBLE, which keeps its space, and only when the label is active.
                if (root instanceof AutofitButtonLabel) {
                    if (label.getShiftLabel() != null) {
                        root.setVisibility(View.VISIBLE);
                        applyValue(root, label.getShiftLabel());
                    } else if (label.getAlphaLabel() != null) {
                        root.setVisibility(View.VISIBLE);
                        applyValue(root, label.getAlphaLabel());
                    } else if (label.isActive()) {
                        root.setVisibility(View.INVISIBLE);
                    }
                } else if (root instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) root;
                    if (group.getChildCount() > 0) {
                        View child = group.getChildAt(0);
                        if (label.getShiftLabel() != null) {
                            child.setVisibility(View.VISIBLE);
                            applyValue(child, label.getShiftLabel());
                        } else if (label.isActive()) {
                            child.setVisibility(View.INVISIBLE);
                        }
                        if (group.getChildCount() > 1) {
                            child = group.getChildAt(1);
                            // A missing alpha label hides the second child only for active labels;
                            // otherwise its previous visibility stays.
                            if (label.getAlphaLabel() == null) {
                                if (label.isActive()) {
                                    child.setVisibility(View.GONE);
                                }
                            } else {
                                child.setVisibility(View.VISIBLE);
                                applyValue(child, label.getAlphaLabel());
                            }
                        }
                    }
                }
            }
            // The main label is written even when the row above could not be found.
            applyValue(view1, label.getMainLabel());
        }
    }
}
