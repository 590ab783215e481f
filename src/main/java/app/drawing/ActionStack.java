package app.drawing;

import java.util.Stack;

/**
 * The undo and redo history of a DrawingView.
 */
public final class ActionStack {
    /**
     * Oldest entries are dropped beyond this many, so the history cannot use up the memory.
     */
    public static final int MAX_ENTRIES = 30;

    public final Stack<ActionEntry> undoStack = new Stack<>();
    public final Stack<ActionEntry> redoStack = new Stack<>();

    public void push(Stack<ActionEntry> stack, ActionEntry entry) {
        stack.push(entry);
        while (stack.size() > MAX_ENTRIES) {
            stack.remove(0);
        }
    }

    /**
     * Returns null when the stack is empty.
     */
    public ActionEntry pop(Stack<ActionEntry> stack) {
        return stack.isEmpty() ? null : stack.pop();
    }
}
