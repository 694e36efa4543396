/*
 * Mutable pair of a selected flag and a LocalMedia list; the no-argument constructor leaves them
 * false and null.
 */
package unnamed;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class MediaSelectionState {
    public boolean selected;
    public ArrayList<LocalMedia> mediaList;

    public MediaSelectionState() {
    }

    public MediaSelectionState(boolean selected, ArrayList<LocalMedia> mediaList) {
        this.selected = selected;
        this.mediaList = mediaList;
    }
}
