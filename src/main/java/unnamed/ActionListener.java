package unnamed;

/**
 * The base of the screens' view interfaces (HouseView, MessageView ...): what a presenter is given
 * as its view. A screen whose presenter reports nothing implements it alone.
 */
public interface ActionListener {
}
