/*
 * Plugin contract that adds a boolean state query and castToTrigger to IPlugin.
 */
package com.intel.awareness.AwareHub.Plugin;

public interface IStateBase extends IPlugin {
    boolean getState();
    boolean castToTrigger();
}
