/*
 * Holds a titled group of ranked entries: ResultGroup carries a title and a list of Item. Each
 * Item carries an id, a rank, an ImageSource icon, and either a name with a description or a
 * subtitle, depending on which constructor built it. All fields are public and also reachable
 * through getters and setters, with no checks on the values.
 */
package unnamed;

import java.util.List;

public class ResultGroup {
    public String title;
    /**
     * Null until setItems is called; the list is stored as passed, not copied.
     */
    public List<Item> items;

    public String getTitle() {
        return title;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public static class Item {
        public int id;
        public int rank;
        public String name;
        public String description;
        public ImageSource icon;
        public String subtitle;

        /**
         * Leaves subtitle null.
         */
        public Item(int id, int rank, String name, String description, ImageSource icon) {
            this.id = id;
            this.rank = rank;
            this.name = name;
            this.description = description;
            this.icon = icon;
        }

        /**
         * Leaves name and description null, so getName and getDescription return null for entries
         * built this way.
         */
        public Item(int id, int rank, String subtitle, ImageSource icon) {
            this.id = id;
            this.rank = rank;
            this.subtitle = subtitle;
            this.icon = icon;
        }

        public int getRank() {
            return rank;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public ImageSource getIcon() {
            return icon;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIcon(ImageSource icon) {
            this.icon = icon;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
    }
}
