/*
 * Exposes one accessor returning a TextColorBuilder.
 */
package unnamed;

public interface TextColorBuilderProvider {

    TextColorBuilder getTextColorBuilder();
}
