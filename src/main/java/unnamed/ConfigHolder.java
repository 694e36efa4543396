/*
 * Keeps one Config with a ConfigDelegate built around that same instance; init hands a context and
 * attribute set to the delegate to apply.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public class ConfigHolder {
    public Config config = new Config();
    public ConfigDelegate delegate = new ConfigDelegate(config);

    public Config getConfig() {
        if (config == null) {
            config = new Config();
        }
        return config;
    }

    public void init(Context context, AttributeSet attrs) {
        delegate.apply(context, attrs);
    }
}
