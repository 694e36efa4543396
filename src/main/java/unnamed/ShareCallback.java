package unnamed;

/**
 * ShareListener under the name the picture share panels use.
 */
public interface ShareCallback extends ShareListener {
}
