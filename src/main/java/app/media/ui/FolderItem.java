/*
 * Plain data pair: a folder name and the image paths inside it.
 */
package app.media.ui;

import java.util.ArrayList;

public class FolderItem extends Object {

    public String folderName;
    public ArrayList<String> imagePaths;

    public FolderItem() {
    }
}
