package app.drawing;

/**
 * Implemented by the activity that hosts a DrawingView.
 */
public interface DrawingListener {
}
