/*
 * Callback reporting a chosen media folder together with its list position.
 */
package unnamed;

import com.luck.picture.lib.entity.LocalMediaFolder;

public interface FolderSelectListener {
    /**
     * 选择文件夹
     */
    void onFolderSelected(int position, LocalMediaFolder folder);
}
