/*
 * Declares an empty class with no fields, methods or behavior.
 */
package app.trim;

public class TrimPlaceholder {
}
