/*
 * Checks that a plug-in descriptor keeps every field through a Parcel round trip, that its copy
 * and `sameAs` comparison agree, and that `dump` logs one line per field. It also checks which
 * fields `sameAs` compares, and how the `TYPE` bit values combine and are tested. The parcel
 * helper comes from `RecordsTest`, and each test builds fresh fixtures from `timer()`.
 */
package com.intel.awareness.AwareHub.Plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.intel.awareness.AwareHub.Service.RecordsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PluginDescriptorTest {

    /**
     * Returns a new descriptor on every call, so a test can change one field of its copy and still
     * compare it against an untouched one; type `0x05` is the TRIGGER-plus-ACTION value checked in
     * `typeBitsGiveRoles`.
     */
    private static PluginDescriptor timer() {
        return new PluginDescriptor(7, PluginDescriptor.PLUGIN_NAME_TIMER, "com.example.timer",
                "/data/app/timer.apk", "com.example.timer.TimerPlugin", "com.example.timer.Config",
                0x05, "aware/timer", 3, PluginDescriptor.HIDDEN);
    }

    @Test
    public void parcelCopyAndCompare() {
        PluginDescriptor pd = timer();
        // `back` is a separate object rebuilt by `CREATOR` from the written bytes, so each
        // assertion below shows that one field was both written and read back in the same order.
        PluginDescriptor back = RecordsTest.throughParcel(pd, PluginDescriptor.CREATOR);

        assertEquals(7, back.mDBId);
        assertEquals(PluginDescriptor.PLUGIN_NAME_TIMER, back.mPluginName);
        assertEquals("com.example.timer", back.mPkgName);
        assertEquals("/data/app/timer.apk", back.mApkPath);
        assertEquals("com.example.timer.TimerPlugin", back.mClassName);
        assertEquals("com.example.timer.Config", back.mConfiguratorActivityName);
        assertEquals(0x05, back.mType);
        assertEquals("aware/timer", back.mMimeType);
        assertEquals(3, back.mVersion);
        assertEquals(PluginDescriptor.HIDDEN, back.mHidden);

        // The copy must be a distinct object that still holds the string fields and compares equal
        // under `sameAs`.
        PluginDescriptor copy = pd.dumplicate();
        assertNotSame(pd, copy);
        assertEquals(pd.mApkPath, copy.mApkPath);
        assertEquals(pd.mMimeType, copy.mMimeType);
        assertTrue(pd.sameAs(copy));

        // Clearing the log first makes the count and the index below refer only to this `dump`
        // call.
        ShadowLog.clear();
        pd.dump();
        // Ten lines, one per field, with the hidden flag logged last (index 9); `HIDDEN` is
        // printed as 1.
        assertEquals(10, ShadowLog.getLogsForTag("PluginDescriptor").size());
        assertEquals("hidden = 1", ShadowLog.getLogsForTag("PluginDescriptor").get(9).msg);
    }

    @Test
    public void sameAsIgnoresIdApkPathAndMimeTypeOnly() {
        // Changing the database id, APK path and MIME type together still compares equal, so
        // `sameAs` leaves out these three fields.
        PluginDescriptor other = timer();
        other.mDBId = 8;
        other.mApkPath = "/sdcard/timer.apk";
        other.mMimeType = "aware/other";
        assertTrue(timer().sameAs(other));

        // Each block below changes one compared field on a fresh fixture, so a false result can
        // only come from that field.
        other = timer();
        other.mConfiguratorActivityName = "com.example.timer.Other";
        assertFalse(timer().sameAs(other));
        other = timer();
        other.mType = 0x01;
        assertFalse(timer().sameAs(other));
        other = timer();
        other.mHidden = PluginDescriptor.PUBLIC;
        assertFalse(timer().sameAs(other));
        other = timer();
        other.mVersion = 4;
        assertFalse(timer().sameAs(other));
    }

    @Test
    public void typeBitsGiveRoles() {
        // OR-ing the two role values gives the combined type, which every matching role test
        // accepts.
        int triggerAndAction = PluginDescriptor.TYPE.CONDITION.TRIGGER.VALUE
                | PluginDescriptor.TYPE.ACTION.VALUE;
        assertEquals(0x05, triggerAndAction);
        assertTrue(PluginDescriptor.TYPE.CONDITION.checkType(triggerAndAction));
        assertTrue(PluginDescriptor.TYPE.CONDITION.TRIGGER.checkType(triggerAndAction));
        assertFalse(PluginDescriptor.TYPE.CONDITION.STATE.checkType(triggerAndAction));
        assertTrue(PluginDescriptor.TYPE.ACTION.checkType(triggerAndAction));

        // `0x02` passes both CONDITION and STATE but fails TRIGGER and ACTION, so CONDITION
        // accepts more than one condition kind.
        assertTrue(PluginDescriptor.TYPE.CONDITION.checkType(0x02));
        assertTrue(PluginDescriptor.TYPE.CONDITION.STATE.checkType(0x02));
        assertFalse(PluginDescriptor.TYPE.CONDITION.TRIGGER.checkType(0x02));
        assertFalse(PluginDescriptor.TYPE.ACTION.checkType(0x02));

        // `0x04` on its own carries no condition bit, so CONDITION refuses it.
        assertFalse(PluginDescriptor.TYPE.CONDITION.checkType(0x04));
    }
}
