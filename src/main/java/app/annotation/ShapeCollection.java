/*
 * Keeps shape editors in a lower and an upper layer, rebuilds allShapes as lowers followed by
 * uppers after each add, and records every added editor on a history stack.
 */
package app.annotation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Stack;

public final class ShapeCollection implements Serializable {
    public ArrayList<ShapeEditor> allShapes = new ArrayList<>();
    public ArrayList<ShapeEditor> upperShapes = new ArrayList<>();
    public ArrayList<ShapeEditor> lowerShapes = new ArrayList<>();
    public Stack<ShapeEditor> history = new Stack<>();

    public ShapeCollection() {
    }

    public final void addLower(ShapeEditor shapeEditor) {
        this.lowerShapes.add(shapeEditor);
        // Rebuilding puts uppers last: with lower [A] and upper [B], adding C below yields
        // allShapes [A, C, B].
        this.allShapes.clear();
        this.allShapes.addAll(this.lowerShapes);
        this.allShapes.addAll(this.upperShapes);
        this.history.add(shapeEditor);
    }

    public final void addUpper(ShapeEditor shapeEditor) {
        this.upperShapes.add(shapeEditor);
        this.allShapes.clear();
        this.allShapes.addAll(this.lowerShapes);
        this.allShapes.addAll(this.upperShapes);
        this.history.add(shapeEditor);
    }

    public final int size() {
        return this.allShapes.size();
    }

    /**
     * Pushes without touching any layer list, so size() is unchanged.
     */
    public final void pushHistory(ShapeEditor shapeEditor) {
        this.history.push(shapeEditor);
    }
}
