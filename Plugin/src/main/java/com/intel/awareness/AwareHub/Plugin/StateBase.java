package com.intel.awareness.AwareHub.Plugin;

/**
 * Abstract state plugin base; STATE_ON and STATE_OFF alias true and false.
 */
public abstract class StateBase extends LocalPlugin implements IStateBase {
    public static final boolean STATE_ON = true;
    public static final boolean STATE_OFF = false;
}
