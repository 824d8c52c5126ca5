/*
 * Runs a short demonstration with Robolectric providing Android: a trigger plug-in with a printing
 * hub handler asks for its situation to restart. An app then builds a partial situation, checks
 * it, sends it through a Parcel and asks the editor for it. Finally, it shows that an unnamed
 * situation starts nothing. Everything happens inside the one `@Test` method, so Robolectric sets
 * up Android before any of it runs. `main` starts that test through JUnit and ends the process
 * with an exit code that reflects the result.
 */
package com.intel.awareness.AwareHub.Example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.intel.awareness.AwareHub.Plugin.IConditionHandler;
import com.intel.awareness.AwareHub.Plugin.PluginDescriptor;
import com.intel.awareness.AwareHub.Plugin.TriggerBase;
import com.intel.awareness.AwareHub.Service.Constants;
import com.intel.awareness.AwareHub.Service.InstanceDescriptor;
import com.intel.awareness.AwareHub.Service.SituationDescriptor;
import com.intel.awareness.AwareHub.SettingPanel.Utils;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;

/**
 * The library's example, with Robolectric as the Android host: a plug-in asks the hub to restart
 * its situation, and a calling app builds a partial situation and asks the hub's editor for it.
 * Run it with: mvn -q -pl example exec:java
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /**
     * A trigger plug-in; what it watches is up to the plug-in's writer.
     */
    public static class DemoTrigger extends TriggerBase {
        public boolean setParam(String paramXML) { return true; }
        public String getParam() { return null; }
        public boolean active() { return true; }
        public boolean deActive() { return true; }
        public boolean isActive() { return true; }
    }

    /**
     * The hub's part, which the hub hands in to its plug-ins: here it prints what it receives.
     */
    static class PrintingHandler implements IConditionHandler {
        public void handleTrigger(int triggerId) {}
        public void handleState(int stateId, boolean value) {}
        public void postData(Bundle params, int situationId, int instanceId) {}
        public ArrayList<Bundle> getData(int situationId, ArrayList<String> params) { return null; }
        /**
         * This is the only handler method with output, since `restartSelf` is the only call the
         * demo makes on it.
         */
        public void restartSituation(int situationId) {
            System.out.println("hub: restartSituation(" + situationId + ")");
        }
        public void registerRestart(int situationId) {}
        public void unRegisterRestart(int situationId) {}
    }

    @Test
    public void run() {
        DemoTrigger trigger = new DemoTrigger();
        // The handler and a situation id must both be set before `restartSelf` is forwarded;
        // without either one, the call returns false.
        trigger.setConditionHandler(new PrintingHandler());
        trigger.setSituationId(42);
        // The string is built after `restartSelf` returns, so the handler's `hub:` line prints
        // before this `plug-in:` line.
        System.out.println("plug-in: restartSelf() = " + trigger.restartSelf());

        // A blank descriptor is not a valid partial until it has a name; the action below is on
        // plug-in 5 and keeps -1 ids because it is unsaved.
        SituationDescriptor partial = Utils.newSituationDescriptor();
        partial.mName = "Quiet nights";
        partial.getActions().add(new InstanceDescriptor(-1, -1, 5, "Silent mode", null,
                PluginDescriptor.TYPE.ACTION.VALUE, null));
        System.out.println("app: validPartialSituation = " + Utils.validPartialSituation(partial));

        // The same write, rewind and read steps as `RecordsTest.throughParcel`; without the
        // rewind, the creator would read from the end of the data.
        Parcel p = Parcel.obtain();
        partial.writeToParcel(p, 0);
        p.setDataPosition(0);
        SituationDescriptor back = SituationDescriptor.CREATOR.createFromParcel(p);
        p.recycle();
        System.out.println("app: through a Parcel, sameAs = " + partial.sameAs(back));

        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // The shadow records the started intent instead of launching an editor, so the next lines
        // can read back its action, edit type and payload.
        Utils.newSituationWithPartialInfo(app, partial);
        Intent i = Shadows.shadowOf(app).getNextStartedActivity();
        System.out.println("editor request: action = " + i.getAction());
        System.out.println("editor request: edit type = "
                + i.getIntExtra(Constants.KEY_SITUATION_EDIT_TYPE, -1));
        System.out.println("editor request: situation name = " + i.getParcelableExtra(
                Constants.KEY_SITUATION_DESCRIPTOR, SituationDescriptor.class).mName);

        // A blank descriptor is refused as a partial, so no request is started and the shadow
        // returns null.
        Utils.newSituationWithPartialInfo(app, Utils.newSituationDescriptor());
        System.out.println("unnamed situation: "
                + (Shadows.shadowOf(app).getNextStartedActivity() == null ? "nothing was started" : "started"));
    }

    public static void main(String[] args) {
        // The test is run through `JUnitCore` so that `@RunWith` sets up Robolectric; calling
        // `run()` directly would have no Android environment.
        Result result = new JUnitCore().run(Example.class);
        // Only the traces of failures are printed; a passing run prints just the demo's own lines.
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Robolectric's main looper thread never ends on its own, so end the run here.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
