/*
 * Marker contract: a trigger plugin adds no members beyond IPlugin.
 */
package com.intel.awareness.AwareHub.Plugin;

public interface ITriggerBase extends IPlugin{
}
