package app.media.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The paths already selected; SelectedFolderAdapter marks the cells whose path is listed here.
 */
public class SelectedImages {
    public static List<String> paths = new ArrayList<>();
}
