/*
 * Carries a single int position, set by the only constructor and left publicly mutable.
 */
package ink.woda.laotie.event;

public class UpdateViewEvent {
    public int position;

    public UpdateViewEvent(int position) {
        this.position = position;
    }
}
