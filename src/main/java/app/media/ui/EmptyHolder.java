/*
 * Carries no fields or behavior; it only has an empty constructor.
 */
package app.media.ui;

public class EmptyHolder {

    public EmptyHolder() {
    }
}
