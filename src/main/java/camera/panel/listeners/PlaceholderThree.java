/*
 * Declares an empty class with no fields, constructors or methods.
 */
package camera.panel.listeners;

public class PlaceholderThree {
}
