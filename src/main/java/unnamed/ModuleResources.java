package unnamed;

/**
 * Resource ids of the fact-video screens under the names the code uses, each set from the generated
 * R; their nested classes come in with those screens.
 */
public final class ModuleResources {
}
