// Stand-in for Mojang's brigadier (not served here): holds command trees, parses a line and runs its command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(ArgumentBuilder<S> command) {
        roots.add(command);
    }

    public boolean has(String name) {
        return roots.stream().anyMatch(root -> root.name.equals(name));
    }

    public int execute(String line, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        ParsePosition pos = new ParsePosition(0);
        List<ArgumentBuilder<S>> children = roots;
        ArgumentBuilder<S> node = null;
        while (pos.getIndex() < line.length()) {
            if (node != null && line.charAt(pos.getIndex()) != ' ') {
                throw error("Expected whitespace", line, pos);
            }
            if (node != null) pos.setIndex(pos.getIndex() + 1);
            String word = line.substring(pos.getIndex()).split(" ", 2)[0];
            // Only the first argument child is tried when no literal child matches, unlike
            // brigadier, which tries each argument child and keeps the parse that reads furthest.
            ArgumentBuilder<S> next = children.stream().filter(c -> c.type == null && c.name.equals(word)).findFirst()
                .orElse(children.stream().filter(c -> c.type != null).findFirst().orElse(null));
            if (next == null) throw error(node == null ? "Unknown command" : "Incorrect argument for command", line, pos);
            if (next.type == null) {
                pos.setIndex(pos.getIndex() + word.length());
            } else {
                context.arguments.put(next.name, next.type.parse(line, pos));
            }
            node = next;
            children = next.children;
        }
        if (node == null || node.command == null) throw error("Unknown or incomplete command", line, pos);
        return node.command.run(context);
    }

    private static CommandSyntaxException error(String message, String line, ParsePosition pos) {
        return new CommandSyntaxException(message + " at position " + pos.getIndex() + ": " + line.substring(0, pos.getIndex()) + "<--[HERE]");
    }
}
