/*
 * Receives calls from plugins: triggers, state changes, data posts and reads, and restart
 * requests, which LocalPlugin forwards keyed by its own situation id.
 */
package com.intel.awareness.AwareHub.Plugin;

import android.os.Bundle;

import java.util.ArrayList;

public interface IConditionHandler {
    void handleTrigger(int triggerId);
    void handleState(int stateId, boolean value);
    void postData(Bundle params, int situationId, int instanceId);
    ArrayList<Bundle> getData(int situationId, ArrayList<String> params);
    void restartSituation(int situationId);
    void registerRestart(int situationId);
    void unRegisterRestart(int situationId);
}
