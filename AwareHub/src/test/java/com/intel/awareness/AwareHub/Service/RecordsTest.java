/*
 * Round-trips the small hub records (instance, category, history, key) through a Parcel and checks
 * each field, their `duplicate` copies and that `dump` logs each record's own name first. It also
 * pins down how `InstanceDescriptor.sameAs` compares two instances. The static `throughParcel`
 * helper is shared with the other record tests.
 */
package com.intel.awareness.AwareHub.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /**
     * Writes `record` into a pooled Parcel, then rebuilds a new object from the same bytes with
     * `creator`. The creator must read fields in the same order that `writeToParcel` wrote them.
     */
    public static <T> T throughParcel(Parcelable record, Parcelable.Creator<T> creator) {
        Parcel p = Parcel.obtain();
        record.writeToParcel(p, 0);
        // Writing leaves the position at the end of the data, so without rewinding, the creator
        // would read past what was written.
        p.setDataPosition(0);
        T back = creator.createFromParcel(p);
        // Recycling returns the Parcel to its pool, so it must not be touched after this line;
        // `back` no longer depends on it.
        p.recycle();
        return back;
    }

    @Test
    public void smallRecordsCrossAParcelAndDumpUnderTheirNames() {
        // The arguments are database id 5, situation 3, plug-in 7, name, param, type 1 and
        // description, in the order the assertions below check them.
        InstanceDescriptor isd = throughParcel(
                new InstanceDescriptor(5, 3, 7, "Timer", "<p/>", 1, "every hour"), InstanceDescriptor.CREATOR);
        assertEquals(5, isd.mDBId);
        assertEquals(3, isd.mSituationId);
        assertEquals(7, isd.mPluginId);
        assertEquals("Timer", isd.mName);
        assertEquals("<p/>", isd.mParam);
        assertEquals(1, isd.mType);
        assertEquals("every hour", isd.mDescription);
        // `duplicate` must give a new object that still carries the description and compares
        // equal.
        InstanceDescriptor copy = isd.duplicate();
        assertNotSame(isd, copy);
        assertEquals("every hour", copy.mDescription);
        assertTrue(isd.sameAs(copy));

        SituationCategory category = throughParcel(
                new SituationCategory(2, "Work", SituationCategory.HIDDEN, SituationCategory.IMMUTABLE),
                SituationCategory.CREATOR);
        assertEquals(2, category.mDBId);
        assertEquals("Work", category.mName);
        assertEquals(SituationCategory.HIDDEN, category.mHidden);
        assertEquals(SituationCategory.IMMUTABLE, category.mMutable);

        SituationHistory history = throughParcel(
                new SituationHistory(4, 3, "2026-12-15 08:00:00", "2026-12-15 09:30:00"), SituationHistory.CREATOR);
        assertEquals(4, history.mDBId);
        assertEquals(3, history.mSituationId);
        assertEquals("2026-12-15 08:00:00", history.mOnTime);
        assertEquals("2026-12-15 09:30:00", history.mOffTime);
        // The on-time is null here, so the copy shows that `duplicate` passes a null field through
        // as null instead of failing.
        SituationHistory historyCopy = new SituationHistory(4, 3, null, "2026-12-15 09:30:00").duplicate();
        assertEquals(3, historyCopy.mSituationId);
        assertNull(historyCopy.mOnTime);
        assertEquals("2026-12-15 09:30:00", historyCopy.mOffTime);

        AwareHubKey key = throughParcel(new AwareHubKey(6, "secret"), AwareHubKey.CREATOR);
        assertEquals(6, key.mDBId);
        assertEquals("secret", key.mKey);

        // The log is cleared so that index 0 under each tag is the first line that record's own
        // `dump` wrote.
        ShadowLog.clear();
        isd.dump("");
        category.dump("");
        history.dump("");
        key.dump("");
        assertEquals("InstanceDescriptor", ShadowLog.getLogsForTag("InstanceDescriptor").get(0).msg);
        assertEquals("SituationCategory", ShadowLog.getLogsForTag("SituationCategory").get(0).msg);
        assertEquals("SituationHistory", ShadowLog.getLogsForTag("SituationHistory").get(0).msg);
        assertEquals("AwareHubKey", ShadowLog.getLogsForTag("AwareHubKey").get(0).msg);
    }

    @Test
    public void instanceSameAsNeedsThePluginIdAndEqualParamsWhenBothAreSet() {
        // Instance `a` has plug-in 7 and param `<p/>`; the cases below vary the plug-in id and the
        // param one at a time.
        InstanceDescriptor a = new InstanceDescriptor(1, 1, 7, "a", "<p/>", 0, null);
        // Every field differs except plug-in 7, and one param is null, yet the two still match:
        // params are compared only when both are set, and ids, name, type and description are
        // ignored.
        assertTrue(a.sameAs(new InstanceDescriptor(2, 2, 7, "b", null, 1, "x")));
        // The reversed call also matches, so the null-param rule holds whichever side the null is
        // on.
        assertTrue(new InstanceDescriptor(2, 2, 7, "b", null, 1, "x").sameAs(a));
        // Both params are set and differ (`<p/>` against `<q/>`), so the match fails even though
        // all else is equal.
        assertFalse(a.sameAs(new InstanceDescriptor(1, 1, 7, "a", "<q/>", 0, null)));
        // A different plug-in id (7 against 8) is enough to refuse the match.
        assertFalse(a.sameAs(new InstanceDescriptor(1, 1, 8, "a", "<p/>", 0, null)));
    }
}
