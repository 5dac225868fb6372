package camera.panel.placeholder;

/**
 * Declares no members, so it adds only the type name.
 */
public class PanelPlaceholder {
}
