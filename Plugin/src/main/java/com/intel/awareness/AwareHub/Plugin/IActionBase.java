/*
 * Plugin contract that adds the paired takeAction and revokeAction calls to IPlugin.
 */
package com.intel.awareness.AwareHub.Plugin;

public interface IActionBase extends IPlugin {
    void takeAction();
    void revokeAction();
}
