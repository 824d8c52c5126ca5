/*
 * Abstract base for action plugins, joining LocalPlugin's bookkeeping with takeAction and
 * revokeAction.
 */
package com.intel.awareness.AwareHub.Plugin;

public abstract class ActionBase extends LocalPlugin implements IActionBase{
}
