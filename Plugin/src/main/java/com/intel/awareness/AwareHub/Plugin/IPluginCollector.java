package com.intel.awareness.AwareHub.Plugin;

import java.util.List;

/**
 * a collector for all the plugins
 */

public interface IPluginCollector {
    /**
     * Implementations decide where plugins come from; callers receive PluginDescriptor entries.
     */
    List<PluginDescriptor> collectAllPlugins();
}
