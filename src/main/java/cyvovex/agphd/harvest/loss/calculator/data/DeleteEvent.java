/*
 * The position is set once at construction and has no setter, so it is only read afterwards.
 */
package cyvovex.agphd.harvest.loss.calculator.data;

/**
 * Posted on EventBus when a saved row's delete is tapped; the position indexes the list shown.
 */
public class DeleteEvent {
    private int position;

    public DeleteEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
