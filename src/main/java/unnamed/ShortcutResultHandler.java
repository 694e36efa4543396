/*
 * Abstract handler whose three required callbacks each turn a shortcut result into a T: one for a
 * list of shortcut infos, one for the empty case, and one for a list of ids. getShortcuts()
 * returns a new empty list by default. The nested Void subclass returns null from all three
 * callbacks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 快捷方式操作处理
 *
 * @param <T> 返回类型
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class ShortcutResultHandler<T> {

    @Query
    public List<ShortcutInfo> getShortcuts() throws Exception {
        return new ArrayList<>();
    }

    @Required
    public abstract T handleShortcuts(List<ShortcutInfo> shortcutsInfoList);

    @Required
    public abstract T handleEmpty();

    @Required
    public abstract T handleShortcutIds(List<String> results);

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class VoidShortcutResultHandler extends ShortcutResultHandler<Void> {

        @Override
        public Void handleShortcuts(List<ShortcutInfo> shortcutsInfoList) {
            return null;
        }

        @Override
        public Void handleEmpty() {
            return null;
        }

        @Override
        public Void handleShortcutIds(List<String> results) {
            return null;
        }


    }

}
