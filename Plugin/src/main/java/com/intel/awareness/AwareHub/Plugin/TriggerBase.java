package com.intel.awareness.AwareHub.Plugin;

/**
 * Abstract trigger base, which adds nothing to LocalPlugin beyond the ITriggerBase marker.
 */
public abstract  class TriggerBase extends LocalPlugin implements ITriggerBase {
}
