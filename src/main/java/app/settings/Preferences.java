/*
 * Mutable settings bean for one calculator mode: a ModeEntry plus seven boolean flags. Each setter
 * returns this so calls can chain, as in new
 * Preferences().setMode(mode).setEnabled(true).setVisible(false).
 */
package app.settings;

import calc.mode.ModeEntry;

import java.io.OutputStream;
import java.math.BigDecimal;

public class Preferences {
    protected VerifyError verifyError;

    protected BigDecimal getBigDecimal() {
        return null;
    }

    public Comparable getComparable() {
        return null;
    }

    /**
     * Every flag starts false and mode starts null, since only their setters ever assign them.
     */
    private boolean enabled;

    private ClassCastException getClassCastException() {
        return null;
    }

    private boolean visible;

    private boolean editable;

    private boolean expanded;

    private boolean checked;

    private boolean selected;

    private ModeEntry mode;

    private boolean active;

    private OutputStream outputStream;

    /**
     * Stores the reference as given; a null is accepted and later returned by getMode.
     */
    public Preferences setMode(ModeEntry mode) {
        this.mode = mode;
        return this;
    }

    public ModeEntry getMode() {
        return this.mode;
    }

    /**
     * Setters neither validate nor notify anything; a new value is only seen through the matching
     * getter.
     */
    public Preferences setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public Preferences setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public Preferences setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }

    public boolean isEditable() {
        return this.editable;
    }

    public Preferences setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public Preferences setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public Preferences setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public Preferences setActive(boolean active) {
        this.active = active;
        return this;
    }

    public boolean isActive() {
        return this.active;
    }
}
