// A stand-in for the com.latex parser framework (not served), not the real library.
package com.latex.parser.state;

import com.latex.parser.Box;
import com.latex.parser.Command;
import com.latex.parser.Group;
import com.latex.parser.Node;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/** The commands the parser knows, by name. */
public class CommandRegistry {
    private Map<String, Command> commands = new HashMap<>();
    private final Deque<Map<String, Command>> scopes = new ArrayDeque<>();

    public CommandRegistry register(Command... list) {
        for (Command command : list) {
            commands.put(command.getName(), command);
        }
        return this;
    }

    public CommandRegistry register(Iterable<? extends Command> list) {
        for (Command command : list) {
            register(command);
        }
        return this;
    }

    /** A fresh copy of the command, or null for an unknown name. */
    public Command getCommand(String name) {
        Command command = commands.get(name);
        return command == null ? null : (Command) command.clone();
    }

    public void enterScope() {
        scopes.push(commands);
        commands = new HashMap<>(commands);
    }

    public void leaveScope() {
        if (!scopes.isEmpty()) commands = scopes.pop();
    }

    /** The body of an environment: what the box holds up to its \end. */
    public Node readBody(Box box) {
        return ((Group) box).readUntil("\\end");
    }
}
