/*
 * Tests the plug-in base classes shared by triggers, states and actions: the context, instance id,
 * situation id and condition handler that the hub sets on them. It checks how their restart calls
 * reach that handler. A plug-in forwards `restartSelf`, `registerRestart` and `unregisterRestart`
 * only once it has both a situation id and a handler, and the recording handler keeps the
 * forwarded calls in order. The three stub subclasses implement only abstract methods, so any
 * behavior tested comes from the bases.
 */
package com.intel.awareness.AwareHub.Plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalPluginTest {

    /** The hub's side: records the restart calls it receives. */
    static class RecordingHandler implements IConditionHandler {
        /**
         * Each forwarded call is stored as its kind plus the situation id, in arrival order, so
         * one list check covers order, kind and id.
         */
        final List<String> mCalls = new ArrayList<String>();
        public void handleTrigger(int triggerId) {}
        public void handleState(int stateId, boolean value) {}
        public void postData(Bundle params, int situationId, int instanceId) {}
        public ArrayList<Bundle> getData(int situationId, ArrayList<String> params) { return null; }
        /**
         * Only the three restart methods record anything; the others are stubs needed to satisfy
         * the interface.
         */
        public void restartSituation(int situationId) { mCalls.add("restart " + situationId); }
        public void registerRestart(int situationId) { mCalls.add("register " + situationId); }
        public void unRegisterRestart(int situationId) { mCalls.add("unregister " + situationId); }
    }

    static class Trigger extends TriggerBase {
        public boolean setParam(String paramXML) { return true; }
        public String getParam() { return null; }
        public boolean active() { return true; }
        public boolean deActive() { return true; }
        public boolean isActive() { return true; }
    }

    static class State extends StateBase {
        public boolean setParam(String paramXML) { return true; }
        public String getParam() { return null; }
        public boolean active() { return true; }
        public boolean deActive() { return true; }
        public boolean isActive() { return true; }
        /**
         * Returns the base class's `STATE_ON` constant, so the stub always reports its state as
         * on.
         */
        public boolean getState() { return STATE_ON; }
        public boolean castToTrigger() { return false; }
    }

    static class Action extends ActionBase {
        public boolean setParam(String paramXML) { return true; }
        public String getParam() { return null; }
        public boolean active() { return true; }
        public boolean deActive() { return true; }
        public boolean isActive() { return true; }
        public void takeAction() {}
        public void revokeAction() {}
    }

    @Test
    public void pluginsReachTheHubsHandler() {
        RecordingHandler handler = new RecordingHandler();
        int situation = 40;
        // The three plug-ins get situations 41, 42 and 43, so each line in the recorded log shows
        // which plug-in sent it.
        for (LocalPlugin plugin : Arrays.asList(new Trigger(), new State(), new Action())) {
            situation++;
            plugin.setContext(RuntimeEnvironment.getApplication());
            plugin.setInstanceId(7);
            plugin.setSituationId(situation);
            plugin.setConditionHandler(handler);
            // `setContext` stores the given context in `mContext`, which subclasses read directly.
            assertSame(RuntimeEnvironment.getApplication(), plugin.mContext);
            assertEquals(7, plugin.getInstanceId());
            assertEquals(situation, plugin.getSituationId());
            // With only the four setters called, a plug-in reports that it has not expired and has
            // no description.
            assertFalse(plugin.expired());
            assertNull(plugin.getDescription());

            // `true` means the request was passed on to the handler.
            assertTrue(plugin.restartSelf());
            plugin.registerRestart();
            plugin.unregisterRestart();
        }
        // Three calls per plug-in, in the order made, each carrying that plug-in's own situation
        // id.
        assertEquals(Arrays.asList("restart 41", "register 41", "unregister 41", "restart 42", "register 42",
                "unregister 42", "restart 43", "register 43", "unregister 43"), handler.mCalls);
    }

    @Test
    public void restartsWaitForBothSituationIdAndHandler() {
        RecordingHandler handler = new RecordingHandler();
        // This plug-in has a handler but no situation id, so all three calls do nothing and
        // `restartSelf` reports false.
        Trigger noSituation = new Trigger();
        noSituation.setConditionHandler(handler);
        assertFalse(noSituation.restartSelf());
        noSituation.registerRestart();
        noSituation.unregisterRestart();
        assertTrue(handler.mCalls.isEmpty());

        // This one has a situation id but no handler; the calls must neither throw nor record
        // anything.
        Trigger noHandler = new Trigger();
        noHandler.setSituationId(5);
        assertFalse(noHandler.restartSelf());
        noHandler.registerRestart();
        noHandler.unregisterRestart();

        // Adding the handler later is enough, and situation 5 is kept from before; the earlier
        // register and unregister calls were dropped rather than queued.
        noHandler.setConditionHandler(handler);
        assertTrue(noHandler.restartSelf());
        assertEquals(Arrays.asList("restart 5"), handler.mCalls);
    }
}
