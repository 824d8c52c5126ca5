/*
 * Tests the setting-panel helpers that build blank situations and categories, decide whether a
 * situation is a valid partial, editable or template one, and reset ids. They also look situations
 * up by unique number and send editor requests. Each editor helper is expected to start one
 * activity with `SituationEditorActionString` and an edit-type extra, plus a payload; when its
 * input is refused, it starts nothing. A fresh Robolectric activity per test records those starts
 * on its shadow. `saved()` and `partial()` each give a situation that passes one check, and each
 * refusal test breaks exactly one of their fields.
 */
package com.intel.awareness.AwareHub.SettingPanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.intel.awareness.AwareHub.Service.Constants;
import com.intel.awareness.AwareHub.Service.InstanceDescriptor;
import com.intel.awareness.AwareHub.Service.SituationCategory;
import com.intel.awareness.AwareHub.Service.SituationDescriptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * Rebuilt before every test, so requests started in one test never show up in another.
     */
    private Activity mActivity;
    /**
     * The shadow keeps the started intents in order; `getNextStartedActivity` removes and returns
     * them one at a time.
     */
    private ShadowActivity mShadow;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mShadow = Shadows.shadowOf(mActivity);
    }

    /** A saved situation 3 with a trigger, a state and an action, all saved under it. */
    private static SituationDescriptor saved() {
        // Every instance id is set and every situation id is 3, matching `mDBId`, which is what
        // `validEditableSituation` checks.
        return new SituationDescriptor(3, "Home", 0, SituationDescriptor.NO_TEMPLATE, "u-3", 1, 1, 0, null,
                new InstanceDescriptor(11, 3, 1, "t", null, 1, null),
                new ArrayList<InstanceDescriptor>(Arrays.asList(new InstanceDescriptor(12, 3, 2, "s", "<s/>", 2, null))),
                new ArrayList<InstanceDescriptor>(Arrays.asList(new InstanceDescriptor(13, 3, 4, "a", null, 4, null))));
    }

    /** A partial situation with one action instance bound to plug-in 4. */
    private static SituationDescriptor partial() {
        // Starts from a blank descriptor, so its ids stay unset; the action's database id and
        // situation id are -1 while its plug-in id is 4.
        SituationDescriptor sd = Utils.newSituationDescriptor();
        sd.mName = "Partial";
        sd.getActions().add(new InstanceDescriptor(-1, -1, 4, "a", null, 4, null));
        return sd;
    }

    /**
     * Takes the next started intent and checks its action and edit type. A call must have started
     * one first, because when none is left, `i` is null and `getAction` throws.
     */
    private Intent editorRequest(int editType) {
        Intent i = mShadow.getNextStartedActivity();
        assertEquals(Utils.SituationEditorActionString, i.getAction());
        assertEquals(editType, i.getIntExtra(Constants.KEY_SITUATION_EDIT_TYPE, -1));
        return i;
    }

    @Test
    public void buildAndCheckSituations() {
        SituationDescriptor sd = Utils.newSituationDescriptor();
        assertEquals(Utils.SITUATION_INIT_ID, sd.mDBId);
        assertEquals("", sd.mName);
        assertEquals(Utils.SITUATION_INIT_TYPE, sd.mType);
        assertEquals(SituationDescriptor.NO_TEMPLATE, sd.mTemplate);
        assertEquals(Utils.SITUAITON_INIT_UNIQUE_ID, sd.mUniqueNumber);
        assertEquals(SituationDescriptor.ON, sd.mOn);
        assertEquals(SituationDescriptor.REVERT_ACTION, sd.mRevertAction);
        assertEquals(SituationDescriptor.NOT_EXPIRED, sd.mExpired);
        assertNull(sd.mTrigger);
        assertTrue(sd.getStates().isEmpty());
        // A blank descriptor, with an empty name and no instances, is refused, so a caller must
        // fill it in before asking for the editor.
        assertFalse(Utils.validPartialSituation(sd));

        SituationCategory category = Utils.newSituationCategory();
        assertEquals(-1, category.mDBId);
        assertEquals(SituationCategory.PUBLIC, category.mHidden);
        assertEquals(SituationCategory.MUTABLE, category.mMutable);

        // The partial has no database id, has a name, is not a template and has only unsaved
        // instances, so it passes.
        assertTrue(Utils.validPartialSituation(partial()));
        assertTrue(Utils.validEditableSituation(saved()));
        assertFalse(Utils.isTemplateSituation(saved()));

        SituationDescriptor again = saved();
        again.mTemplate = SituationDescriptor.TEMPLATE;
        assertTrue(Utils.isTemplateSituation(again));
        // Resetting sets the database id and every instance id and situation id back to -1, sets
        // the unique number back to its initial value and clears the template flag. Because
        // `sameAs` ignores ids and unique numbers, the result still matches `saved()`.
        Utils.resetSituationIds(again);
        assertEquals(-1, again.mDBId);
        assertEquals(Utils.SITUAITON_INIT_UNIQUE_ID, again.mUniqueNumber);
        assertFalse(Utils.isTemplateSituation(again));
        assertEquals(-1, again.mTrigger.mDBId);
        assertEquals(-1, again.getStates().get(0).mSituationId);
        assertEquals(-1, again.getActions().get(0).mDBId);
        assertTrue(again.sameAs(saved()));
        again.mName = "Copy of Home";
        // Once named, a reset template becomes a valid partial, so a saved or template situation
        // can seed a new one.
        assertTrue(Utils.validPartialSituation(again));

        // The lookup goes by each value's `mUniqueNumber`, not by map key, and must pass over an
        // entry whose unique number is null.
        SituationDescriptor noUnique = saved();
        noUnique.mUniqueNumber = null;
        HashMap<Integer, SituationDescriptor> map = new HashMap<Integer, SituationDescriptor>();
        map.put(1, noUnique);
        map.put(3, saved());
        assertEquals(3, Utils.getSituationOfUniqueNumber(map, "u-3").mDBId);
        assertNull(Utils.getSituationOfUniqueNumber(map, "u-9"));
        // A null map gives null instead of throwing.
        assertNull(Utils.getSituationOfUniqueNumber(null, "u-3"));
    }

    @Test
    public void validPartialSituationRefusesEachReason() {
        // Each block breaks one rule on a fresh partial: a database id that is already set, a null
        // name, the template flag, a trigger without a plug-in, a state with a database id, and an
        // action tied to a situation.
        SituationDescriptor sd = partial();
        sd.mDBId = 3;
        assertFalse(Utils.validPartialSituation(sd));
        sd = partial();
        sd.mName = null;
        assertFalse(Utils.validPartialSituation(sd));
        sd = partial();
        sd.mTemplate = SituationDescriptor.TEMPLATE;
        assertFalse(Utils.validPartialSituation(sd));
        sd = partial();
        // The trigger's plug-in id is -1, so it is bound to no plug-in and the partial is refused.
        sd.mTrigger = new InstanceDescriptor(-1, -1, -1, "t", null, 1, null);
        assertFalse(Utils.validPartialSituation(sd));
        sd = partial();
        sd.getStates().add(new InstanceDescriptor(12, -1, 2, "s", null, 2, null));
        assertFalse(Utils.validPartialSituation(sd));
        sd = partial();
        sd.getActions().get(0).mSituationId = 3;
        assertFalse(Utils.validPartialSituation(sd));
    }

    @Test
    public void validEditableSituationRefusesEachReason() {
        // Each block breaks one rule on a fresh saved situation: no database id, an empty name,
        // the template flag, an unsaved trigger, a state under another situation (4 against 3),
        // and an action without a plug-in.
        SituationDescriptor sd = saved();
        sd.mDBId = -1;
        assertFalse(Utils.validEditableSituation(sd));
        sd = saved();
        sd.mName = "";
        assertFalse(Utils.validEditableSituation(sd));
        sd = saved();
        sd.mTemplate = SituationDescriptor.TEMPLATE;
        assertFalse(Utils.validEditableSituation(sd));
        sd = saved();
        sd.mTrigger.mDBId = -1;
        assertFalse(Utils.validEditableSituation(sd));
        sd = saved();
        sd.getStates().get(0).mSituationId = 4;
        assertFalse(Utils.validEditableSituation(sd));
        sd = saved();
        sd.getActions().get(0).mPluginId = -1;
        assertFalse(Utils.validEditableSituation(sd));
    }

    @Test
    public void editorRequestsCarryTheirTypeAndPayload() {
        // Each helper below must start one request; `assertSame` on the payload shows that the
        // helper put in the caller's own object.
        Utils.newSituationFromScratch(mActivity);
        editorRequest(Constants.NEW_SITUATION_FROM_SCRATCH);

        SituationDescriptor template = saved();
        template.mTemplate = SituationDescriptor.TEMPLATE;
        Utils.newSituationFromTemplate(mActivity, template);
        assertSame(template, editorRequest(Constants.NEW_SITUATION_FROM_TEMPLATE)
                .getParcelableExtra(Constants.KEY_SITUATION_DESCRIPTOR, SituationDescriptor.class));

        SituationDescriptor partial = partial();
        Utils.newSituationWithPartialInfo(mActivity, partial);
        assertSame(partial, editorRequest(Constants.NEW_SITUATION_WITH_PARTIAL_INFO)
                .getParcelableExtra(Constants.KEY_SITUATION_DESCRIPTOR, SituationDescriptor.class));

        Utils.editSituationWithID(mActivity, 3);
        assertEquals(3, editorRequest(Constants.EDIT_SITUATION_WITH_ID).getIntExtra(Constants.KEY_SITUATION_ID, -1));

        Utils.editSituationWithUniqueID(mActivity, "u-3");
        assertEquals("u-3", editorRequest(Constants.EDIT_SITUATION_WITH_UNIQUE_ID)
                .getStringExtra(Constants.KEY_SITUATION_UNIQUE_ID));

        SituationDescriptor saved = saved();
        Utils.editSituation(mActivity, saved);
        assertSame(saved, editorRequest(Constants.EDIT_SITUATION)
                .getParcelableExtra(Constants.KEY_SITUATION_DESCRIPTOR, SituationDescriptor.class));
        // Six helpers were called and six requests taken, so nothing extra was started.
        assertNull(mShadow.getNextStartedActivity());
    }

    @Test
    public void refusedInputStartsNothing() {
        // A null template, a template that is not flagged as one, a blank partial and an unsaved
        // situation sent for editing are each refused without starting anything.
        Utils.newSituationFromTemplate(mActivity, null);
        Utils.newSituationFromTemplate(mActivity, saved());
        Utils.newSituationWithPartialInfo(mActivity, Utils.newSituationDescriptor());
        Utils.editSituation(mActivity, partial());
        assertNull(mShadow.getNextStartedActivity());
    }
}
