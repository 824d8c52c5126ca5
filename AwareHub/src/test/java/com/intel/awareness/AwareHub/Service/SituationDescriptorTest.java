/*
 * Tests how a whole situation, with its trigger, state and action instances, survives a Parcel
 * round trip, a deep `duplicate` and `sameAs`. It also covers the case with no trigger and no
 * instances, and how `sameAs` matches instance lists. `full()` builds a fresh situation for each
 * case, and every instance in it has its own plug-in id. That lets one mutation change exactly
 * which instances can match.
 */
package com.intel.awareness.AwareHub.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SituationDescriptorTest {

    /**
     * The database id is 10 plus the plug-in id and the situation is 3, so instance 2 gets id 12;
     * the plug-in id is what tells instances apart under `sameAs`.
     */
    static InstanceDescriptor instance(int pluginId, String param) {
        return new InstanceDescriptor(10 + pluginId, 3, pluginId, "i" + pluginId, param, 0, "d" + pluginId);
    }

    /**
     * Trigger on plug-in 1, states on 2 and 3, one action on 4 with a null param. The lists are
     * wrapped in `ArrayList` because `Arrays.asList` is fixed-size, and the tests below add to and
     * remove from them.
     */
    static SituationDescriptor full() {
        return new SituationDescriptor(3, "Home", 2, SituationDescriptor.NO_TEMPLATE, "u-3",
                SituationDescriptor.ON, SituationDescriptor.REVERT_ACTION, SituationDescriptor.NOT_EXPIRED,
                "at home", instance(1, "<t/>"),
                new ArrayList<InstanceDescriptor>(Arrays.asList(instance(2, "<a/>"), instance(3, "<b/>"))),
                new ArrayList<InstanceDescriptor>(Arrays.asList(instance(4, null))));
    }

    @Test
    public void parcelDuplicateAndCompare() {
        SituationDescriptor sd = full();
        // The nested instances must come back inside the rebuilt situation, in their original list
        // order.
        SituationDescriptor back = RecordsTest.throughParcel(sd, SituationDescriptor.CREATOR);
        assertEquals(3, back.mDBId);
        assertEquals("Home", back.mName);
        assertEquals(2, back.mType);
        assertEquals("u-3", back.mUniqueNumber);
        assertEquals(SituationDescriptor.ON, back.mOn);
        assertEquals(SituationDescriptor.REVERT_ACTION, back.mRevertAction);
        assertEquals("at home", back.mDescription);
        assertEquals("<t/>", back.mTrigger.mParam);
        assertEquals(2, back.getStates().size());
        assertEquals("<b/>", back.getStates().get(1).mParam);
        assertEquals(4, back.getActions().get(0).mPluginId);
        assertTrue(sd.sameAs(back));

        // `duplicate` copies the instances as well: changing the copy's action plug-in to 9 leaves
        // the original at 4.
        SituationDescriptor copy = sd.duplicate();
        assertNotSame(sd.mTrigger, copy.mTrigger);
        assertNotSame(sd.getStates().get(0), copy.getStates().get(0));
        copy.getActions().get(0).mPluginId = 9;
        assertEquals(4, sd.getActions().get(0).mPluginId);

        // The database id, unique number and description all differ, yet the copy still matches,
        // so `sameAs` leaves them out.
        copy = sd.duplicate();
        copy.mDBId = 8;
        copy.mUniqueNumber = "u-8";
        copy.mDescription = "elsewhere";
        assertTrue(sd.sameAs(copy));

        ShadowLog.clear();
        sd.dump();
        // Thirteen lines for the situation's own fields, plus eight for each of its four instances
        // (one trigger, two states, one action): 4 × 8 = 32.
        assertEquals(13, ShadowLog.getLogsForTag("SituationDescriptor").size());
        assertEquals(4 * 8, ShadowLog.getLogsForTag("InstanceDescriptor").size());
    }

    @Test
    public void parcelWithoutTriggerOrInstances() {
        // The no-argument constructor starts with database id -1, no trigger and empty lists, so
        // the round trip must carry an absent trigger and return empty lists rather than null.
        SituationDescriptor sd = new SituationDescriptor();
        sd.mName = "Empty";
        sd.mTemplate = SituationDescriptor.TEMPLATE;
        SituationDescriptor back = RecordsTest.throughParcel(sd, SituationDescriptor.CREATOR);
        assertEquals(-1, back.mDBId);
        assertEquals("Empty", back.mName);
        assertEquals(SituationDescriptor.TEMPLATE, back.mTemplate);
        assertNull(back.mTrigger);
        assertTrue(back.getStates().isEmpty());
        assertTrue(back.getActions().isEmpty());
        assertTrue(sd.sameAs(back));
    }

    @Test
    public void sameAsRefusesOtherTemplateTriggerOrCounts() {
        // Each block below changes one thing on a fresh `full()`: the template flag, the trigger's
        // presence, the trigger's plug-in, or a list count.
        SituationDescriptor other = full();
        other.mTemplate = SituationDescriptor.TEMPLATE;
        assertFalse(full().sameAs(other));

        other = full();
        other.mTrigger = null;
        assertFalse(full().sameAs(other));
        // A missing trigger must be refused from either side, not only when the receiver has one.
        assertFalse(other.sameAs(full()));

        other = full();
        other.mTrigger.mPluginId = 9;
        assertFalse(full().sameAs(other));

        other = full();
        other.getStates().remove(0);
        assertFalse(full().sameAs(other));

        other = full();
        other.getActions().add(instance(5, null));
        assertFalse(full().sameAs(other));
    }

    @Test
    public void sameAsMatchesInstancesBothWaysInAnyOrder() {
        // Moving the first state to the end still matches, so list order does not matter.
        SituationDescriptor other = full();
        InstanceDescriptor first = other.getStates().remove(0);
        other.getStates().add(first);
        assertTrue(full().sameAs(other));

        // Same count, but one state is missing on the other side.
        other = full();
        // The count stays at two, but the states are now plug-ins 3 and 3, so full()'s plug-in 2
        // has no partner.
        other.getStates().set(0, instance(3, "<b/>"));
        assertFalse(full().sameAs(other));
        // Both of other's states find plug-in 3 in full(), so this refusal shows that matching is
        // also checked from the other side.
        assertFalse(other.sameAs(full()));
        other = full();
        // The action on plug-in 4 is swapped for plug-in 5, so the single action no longer
        // matches.
        other.getActions().set(0, instance(5, null));
        assertFalse(full().sameAs(other));
    }
}
