/*
 * Shared default text, color, size and animation constants; TO_Y_DELTA follows DISTANCE.
 */
package ink.woda.laotie.view;

public interface IGoodView {
    String TEXT = "";
    int TEXT_COLOR = 0xFF000000;
    int TEXT_SIZE = 16;
    int DISTANCE = 60;
    int FROM_Y_DELTA = 0, DURATION = 800, TO_Y_DELTA = DISTANCE;
    float FROM_ALPHA = 1.0f, TO_ALPHA = 0.0f;
}
