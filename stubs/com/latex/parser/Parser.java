// A stand-in for the com.latex parser framework (not served), not the real library.
package com.latex.parser;

import com.latex.errors.ParseException;
import com.latex.parser.state.CommandRegistry;
import com.latex.parser.state.StateStack;

/** Reads a LaTeX string with the given commands; parse(parser) gives its tokens. */
public class Parser extends Group {
    private final CommandRegistry commands;
    private final StateStack stateStack = new StateStack();

    public Parser(String latex, CommandRegistry commands) {
        super(latex);
        this.commands = commands;
    }

    public Node readGroup() throws ParseException { return readGroup(this); }

    public Node readArgument() throws ParseException { return readArgument(this); }

    public CommandRegistry getCommands() { return commands; }

    public StateStack getStateStack() { return stateStack; }

    /** Commands registered inside an environment are dropped again when it is left. */
    public void enterEnvironment() { commands.enterScope(); }

    public void leaveEnvironment() { commands.leaveScope(); }
}
