/*
 * Binds the base-N keyboard's keys to a BaseModePresenter engine. The constructor installs
 * ButtonLabelMapper as the label source, and getEngine casts the inherited engine, so the
 * fragment's engine must be a BaseModePresenter or every command fails with a ClassCastException.
 * Taps flow into runKey, which handles the keys whose meaning differs in base-N, picks an action
 * by layer, and hands every other id to the base handler. The setUp methods build a list of
 * ButtonDescriptors, one per layer, hand it to the MultiButtonView and register the view; a key
 * missing from the layout is skipped and never registered.
 */
package app.calc.keyboard;

import android.view.View;

import com.soltavik.calc.graph.R;

import app.keyboard.BaseKeyboardFragment;
import app.keyboard.CalcEngine;
import app.editor.token.TokenFactory;
import app.ops.operators.OperatorFactory;
import calc.ui.base.mode.BaseModePresenter;
import expr.bitops.BitCalculator.BitWidth;
import app.calc.view.ViewFunction;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonType;
import app.view.button.MultiButtonView;

import java.util.ArrayList;

public class KeyboardLayoutController extends BaseButtonHandler {
    public KeyboardLayoutController(BaseKeyboardFragment baseKeyboardTabletFragment) {
        super(baseKeyboardTabletFragment);
        // The assignment runs only after super returns, so nothing done inside the super
        // constructor sees this mapper.
        this.labels = new ButtonLabelMapper();
    }

    public BaseModePresenter getEngine() {
        // The cast is checked on every call, so a wrong engine type only surfaces when a key is
        // used.
        return (BaseModePresenter) super.getCalcEngine();
    }

    @Override
    public CalcEngine getCalcEngine() {
        return getEngine();
    }

    /**
     * The commands of each key follow the base-N labels, so the layers agree with what the key shows.
     */
    @Override
    public ButtonLabel getLabel(int id) {
        // Delegates straight to the mapper installed in the constructor, with no lookup of its
        // own.
        return labels.getLabel(id);
    }

    /**
     * The keys whose base-N label differs from the scientific one: base switches, hex digit C, bit
     * operators and rotations, and the comma between the arguments of a rotation.
     */
    @Override
    protected boolean runKey(int id, ButtonType layer, View view) {
        // Cases that return skip super.runKey entirely; the insertToken cases always return false,
        // while the others pass on the engine method's own result.
        BaseModePresenter engine = getEngine();
        // Any layer other than NORMAL counts as the alternate one, so an ALPHA press on btn_calc
        // inserts NAND, just as SHIFT does.
        boolean normal = layer == ButtonType.NORMAL;
        switch (id) {
            // The base switches ignore the layer: every press of these keys selects binary or
            // octal.
            case R.id.btn_log10:
                return engine.selectBinary();
            case R.id.btn_ln:
                return engine.selectOctal();
            case R.id.btn_hyp:
                if (normal) {
                    // C is a digit only in HEX; in the other bases the key opens the bit menu
                    return engine.isHexMode() ? engine.insertHexCFromView(view) : engine.openMenu(view);
                }
                // Reached on SHIFT or ALPHA, where the key shows abs on its shift label.
                return engine.abs();
            case R.id.btn_calc:
                engine.insertToken(normal ? OperatorFactory.newAndOperator() : OperatorFactory.newNandOperator());
                return false;
            case R.id.btn_defined_integrate:
                engine.insertToken(normal ? OperatorFactory.newOrOperator() : OperatorFactory.newNorOperator());
                return false;
            case R.id.btn_reciprocal:
                engine.insertToken(normal ? OperatorFactory.newXorOperator() : OperatorFactory.newXnorOperator());
                return false;
            // NOT and left shift have a single meaning, so the layer is not consulted.
            case R.id.btn_log_n:
                engine.insertToken(OperatorFactory.newNotOperator());
                return false;
            case R.id.btn_s_to_d:
                engine.insertToken(OperatorFactory.newLeftShiftOperator());
                return false;
            case R.id.btn_m_plus:
                engine.insertToken(normal ? OperatorFactory.newRightShiftOperator()
                        : OperatorFactory.newUnsignedRightShiftOperator());
                return false;
            // Rotations return the engine's result instead of a fixed false.
            case R.id.btn_eng:
                return engine.insertRotateRight();
            case R.id.btn_rcl:
                return engine.insertRotateLeft();
            // Only the alternate layer inserts a separator token; a NORMAL press breaks out of the
            // switch and is handled by the base class.
            case R.id.btn_closed_parentheses:
                if (!normal) {
                    engine.insertToken(TokenFactory.createSeparatorToken());
                    return false;
                }
                break;
        }
        // Every id without a case here, plus the NORMAL closing parenthesis, is passed to the base
        // handler.
        return super.runKey(id, layer, view);
    }

    @Override
    protected void setUpSqrtButton(View root) {
        // One descriptor per layer: square root on NORMAL, cube root on SHIFT, surd on ALPHA, the
        // same order as the mapper's labels for btn_sqrt.
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonType.NORMAL, new ViewFunction() {
            @Override
            public Boolean apply(Object onClick, View unused) {
                getEngine().insertSqrt();
                return false;
            }
        }));

        commands.add(new ButtonDescriptor(ButtonType.SHIFT, new ViewFunction() {
            @Override
            public Boolean apply(Object onLongClick, View unused) {
                getEngine().insertCbrt();
                return false;
            }
        }));

        commands.add(new ButtonDescriptor(ButtonType.ALPHA, new ViewFunction() {
            @Override
            public Boolean apply(Object onRepeatClick, View unused) {
                getEngine().insertSurd();
                return false;
            }
        }));

        // findViewById returns null when the layout lacks this key; the commands are then dropped
        // and nothing is registered.
        MultiButtonView mbvSquareRoot = root.findViewById(R.id.btn_sqrt);
        if (mbvSquareRoot != null) {
            mbvSquareRoot.setCommands(commands);
            registerButton(mbvSquareRoot);
        }
    }

    @Override
    protected void setUpClearButton(MultiButtonView mbvClear) {
        // A null view is ignored, so layouts without this key are tolerated.
        if (mbvClear != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            // Only a NORMAL command is given, so SHIFT and ALPHA presses on this key have no entry
            // in its list.
            commands.add(new ButtonDescriptor(ButtonType.NORMAL,
                    new ViewFunction() {
                        @Override
                        public Boolean apply(Object onClick, View unused) {
                            // Passes the engine's boolean through unchanged, unlike the digit
                            // commands, which always return false.
                            return getEngine().clickAllClear();
                        }
                    }));
            mbvClear.setCommands(commands);
            registerButton(mbvClear);
        }
    }

    @Override
    protected void setUpOneButton(View root) {
        // NORMAL types the digit and always returns false; SHIFT sets the bit width and returns
        // the engine's result.
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(
                ButtonType.NORMAL,
                new ViewFunction() {
                    @Override
                    public Boolean apply(Object unused1, View unused2) {
                        getEngine().pressDigit1();
                        return false;
                    }
                }));

        commands.add(new ButtonDescriptor(ButtonType.SHIFT,
                new ViewFunction() {
                    @Override
                    public Boolean apply(Object onLongClick, View unused) {
                        // Selects the 8-bit width, matching the "8bit" shift text the mapper puts
                        // on this key.
                        return getEngine().setBitSize(BitWidth.BIT_8);
                    }
                }));

        MultiButtonView mBtnOne = root.findViewById(R.id.btn_one);
        if (mBtnOne != null) {
            mBtnOne.setCommands(commands);
            registerButton(mBtnOne);
        }
    }

    @Override
    protected void setUpClearAllButton(MultiButtonView mbvClearAll) {
        // NORMAL returns recallMemory's result; SHIFT runs clearAll and returns false.
        if (mbvClearAll != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(
                    ButtonType.NORMAL,
                    new ViewFunction() {
                        @Override
                        public Boolean apply(Object unused1, View unused2) {
                            return getEngine().recallMemory();
                        }
                    }));
            commands.add(new ButtonDescriptor(
                    ButtonType.SHIFT,
                    new ViewFunction() {
                        @Override
                        public Boolean apply(Object unused1, View unused2) {
                            getEngine().clearAll();
                            return false;
                        }
                    }));
            mbvClearAll.setCommands(commands);
            registerButton(mbvClearAll);
        }
    }

    @Override
    protected void setUpTwoButton(View root) {
        // Same shape as the key-one setup, with digit 2 on NORMAL and the 16-bit width on SHIFT.
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(
                ButtonType.NORMAL,
                new ViewFunction() {
                    @Override
                    public Boolean apply(Object unused1, View unused2) {
                        getEngine().pressDigit2();
                        return false;
                    }
                }));

        commands.add(new ButtonDescriptor(ButtonType.SHIFT,
                new ViewFunction() {
                    @Override
                    public Boolean apply(Object onLongClick, View unused) {
                        // Selects the 16-bit width, matching the "16bit" shift label.
                        return getEngine().setBitSize(BitWidth.BIT_16);
                    }
                }));

        MultiButtonView mBtnTwo = root.findViewById(R.id.btn_two);
        if (mBtnTwo != null) {
            mBtnTwo.setCommands(commands);
            registerButton(mBtnTwo);
        }
    }

    @Override
    protected void setUpAllClearButton(MultiButtonView mbvAllClear) {
        // A null view is ignored; otherwise NORMAL and SHIFT commands are attached and the view is
        // registered.
        if (mbvAllClear != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(
                    ButtonType.NORMAL,
                    new ViewFunction() {
                        @Override
                        public Boolean apply(Object unused1, View unused2) {
                            // The plain press returns clearAllAndReturn's result; SHIFT calls resetAll and
                            // returns false.
                            return getEngine().clearAllAndReturn();
                        }
                    }));
            commands.add(new ButtonDescriptor(
                    ButtonType.SHIFT,
                    new ViewFunction() {
                        @Override
                        public Boolean apply(Object unused1, View unused2) {
                            getEngine().resetAll();
                            return false;
                        }
                    }));
            mbvAllClear.setCommands(commands);
            registerButton(mbvAllClear);
        }
    }

    @Override
    protected void setUpThreeButton(View root) {
        // Digit 3 on NORMAL, the 32-bit width on SHIFT.
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(
                ButtonType.NORMAL,
                new ViewFunction() {
                    @Override
                    public Boolean apply(Object onClick, View unused) {
                        getEngine().pressDigit3();
                        return false;
                    }
                }));

        commands.add(new ButtonDescriptor(ButtonType.SHIFT,
                new ViewFunction() {
                    @Override
                    public Boolean apply(Object onLongClick, View unused) {
                        // Selects the 32-bit width, matching the "32bit" shift label.
                        return getEngine().setBitSize(BitWidth.BIT_32);
                    }
                }));

        MultiButtonView mBtnThree = root.findViewById(R.id.btn_three);
        if (mBtnThree != null) {
            mBtnThree.setCommands(commands);
            registerButton(mBtnThree);
        }
    }

    @Override
    protected void setUpClearMemoryButton(MultiButtonView mbvClearMemory) {
        // NORMAL passes on clearMemory's result; SHIFT calls clearMemoryQuietly and returns false.
        if (mbvClearMemory != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(
                    ButtonType.NORMAL,
                    new ViewFunction() {
                        @Override
                        public Boolean apply(Object unused1, View unused2) {
                            return (getEngine().clearMemory());
                        }
                    }));

            commands.add(new ButtonDescriptor(
                    ButtonType.SHIFT,
                    new ViewFunction() {
                        @Override
                        public Boolean apply(Object unused1, View unused2) {
                            getEngine().clearMemoryQuietly();
                            return false;
                        }
                    }));
            mbvClearMemory.setCommands(commands);
            registerButton(mbvClearMemory);
        }
    }

    @Override
    protected void setUpFourButton(View root) {
        // Digit 4 on NORMAL, the 64-bit width on SHIFT, completing the 8/16/32/64 set spread over
        // keys one to four.
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(
                ButtonType.NORMAL,
                new ViewFunction() {
                    @Override
                    public Boolean apply(Object unused1, View unused2) {
                        getEngine().pressDigit4();
                        return false;
                    }
                }));
        commands.add(new ButtonDescriptor(ButtonType.SHIFT,
                new ViewFunction() {
                    @Override
                    public Boolean apply(Object onLongClick, View unused) {
                        // Selects the 64-bit width, matching the "64bit" shift label.
                        return getEngine().setBitSize(BitWidth.BIT_64);
                    }
                }));
        MultiButtonView mBtnFour = root.findViewById(R.id.btn_four);
        if (mBtnFour != null) {
            mBtnFour.setCommands(commands);
            registerButton(mBtnFour);
        }
    }
}
