/*
 * Declares the contract every plugin kind here shares: a plugin takes its configuration as a
 * string through setParam, carries an instance id and a situation id set by its host, and reports
 * to an IConditionHandler set on it. IActionBase, IStateBase and ITriggerBase extend it.
 * LocalPlugin implements the id, context, handler and restart members and gives defaults for
 * expired and getDescription, leaving setParam, getParam and the activation methods to subclasses.
 * The remaining constants are MIME-type strings and the value strings grouped under them by shared
 * prefix.
 */
package com.intel.awareness.AwareHub.Plugin;

import android.content.Context;

public interface IPlugin {
    /**
     * Fixed key strings; as interface fields they are implicitly public, static and final, so the
     * static final modifiers here add nothing.
     */
    static final String PARAM_EXTRA = "iplugin-param-extra";
    static final String DESCRIPTION_EXTRA = "iplugin-description-extra";
    /**
     * A pair of key strings; each MIME_TYPE_ constant below with a matching VALUE_ group shares
     * its topic, e.g. MIME_TYPE_PROXIMITY_STATUS with VALUE_PROXIMITY_STATUS_NEAR and
     * VALUE_PROXIMITY_STATUS_FAR.
     */
    static final String KEY_MIME_TYPE = "key_mime_type";
    static final String KEY_VALUE = "key_value";
    /**
     * setParam receives the plugin's configuration as one string and returns a boolean, and
     * getParam hands a string back; LocalPlugin implements neither, so every concrete plugin must.
     */
    boolean setParam(String paramXML);
    String getParam();
    /**
     * The host assigns both ids; LocalPlugin keeps them at DB_INIT_VALUE until then, and its
     * restart methods compare the situation id against that value.
     */
    void setInstanceId(int instanceId);
    void setSituationId(int situationId);
    int getSituationId();
    int getInstanceId();
    /**
     * In LocalPlugin this handler is the only route for restart requests; while it is null those
     * requests are skipped.
     */
    void setConditionHandler(IConditionHandler conditionHandler);
    /**
     * Activation methods are left abstract by LocalPlugin: active and deActive each return a
     * boolean, and isActive is the query side of the pair.
     */
    boolean active();
    boolean deActive();
    boolean isActive();
    /**
     * LocalPlugin's default returns false, so a plugin expires only if a subclass overrides this.
     */
    boolean expired();
    /**
     * LocalPlugin's default returns null, so callers must allow for a plugin with no description.
     */
    String getDescription();
    /**
     * LocalPlugin stores the context as given in mContext for subclasses to use.
     */
    void setContext(Context context);
    /**
     * In LocalPlugin, restartSelf returns true only when a situation id and a handler are both
     * present and the request was passed on; registerRestart and unregisterRestart pass theirs the
     * same way but return nothing.
     */
    boolean restartSelf();
    void registerRestart();
    void unregisterRestart();

    /**
     * MIME-type strings sharing the "aware/" prefix; most of them have a VALUE_ group below, while
     * the TTS and SMS types have none.
     */
    static final String MIME_TYPE_TTS_TEXT="aware/tts-text";
    static final String MIME_TYPE_SMS_TEXT = "aware/sms-text";
    static final String MIME_TYPE_SMS_PHONENUMBER = "aware/sms-phonenumber";
    static final String MIME_TYPE_ACTIVITY_STATUS = "aware/activity-status";
    static final String MIME_TYPE_GESTURE_FLICK = "aware/gesture-flick";
    static final String MIME_TYPE_GESTURE_GLYPH = "aware/gesture-glyph";
    static final String MIME_TYPE_AUDIO_TYPE = "aware/audio-type";
    static final String MIME_TYPE_TERMINAL_TYPE = "aware/terminal";
    static final String MIME_TYPE_PROXIMITY_STATUS = "aware/proximity-status";
    static final String MIME_TYPE_AWARE_PLACE = "aware/aware-place";
    static final String MIME_TYPE_AWARE_APP_STATISTIC = "aware/aware-app-statistic";
    static final String MIME_TYPE_AWARE_PHONE_STATE = "aware/aware-phone-state";

    /**
     * Value groups follow; most include a _NONE entry, while the place, app-statistic and
     * phone-state groups have none.
     */
    static final String VALUE_ACTIVITY_STATUS_NONE = "activity_none";
    static final String VALUE_ACTIVITY_STATUS_WALKING = "activity_walking";
    static final String VALUE_ACTIVITY_STATUS_BIKING = "activity_biking";
    static final String VALUE_ACTIVITY_STATUS_RUNNING = "activity_running";
    static final String VALUE_ACTIVITY_STATUS_INCAR = "activity_incar";
    static final String VALUE_ACTIVITY_STATUS_INTRAIN = "activity_intrain";
    static final String VALUE_ACTIVITY_STATUS_SEDENTARY = "activity_sedentary";

    /**
     * Flick values include a twice variant only for the left and right flicks.
     */
    static final String VALUE_GESTURE_FLICK_NONE = "gesture_flick_none";
    static final String VALUE_GESTURE_FLICK_LEFTFLICK = "gesture_flick_leftflick";
    static final String VALUE_GESTURE_FLICK_RIGHTFLICK = "gesture_flick_rightflick";
    static final String VALUE_GESTURE_FLICK_UPFLICK = "gesture_flick_upflick";
    static final String VALUE_GESTURE_FLICK_DOWNFLICK = "gesture_flick_downflick";
    static final String VALUE_GESTURE_FLICK_LEFTFLICKTWICE = "gesture_flick_leftflicktwice";
    static final String VALUE_GESTURE_FLICK_RIGHTFLICKTWICE = "gesture_flick_rightflicktwice";

    /**
     * Glyph values cover the ten digits plus two ear-touch entries.
     */
    static final String VALUE_GESTURE_GLYPH_NONE = "gesture_glyph_none";
    static final String VALUE_GESTURE_GLYPH_NUMBER_ONE = "gesture_glyph_number_one";
    static final String VALUE_GESTURE_GLYPH_NUMBER_TWO = "gesture_glyph_number_two";
    static final String VALUE_GESTURE_GLYPH_NUMBER_THREE = "gesture_glyph_number_three";
    static final String VALUE_GESTURE_GLYPH_NUMBER_FOUR = "gesture_glyph_number_four";
    static final String VALUE_GESTURE_GLYPH_NUMBER_FIVE = "gesture_glyph_number_five";
    static final String VALUE_GESTURE_GLYPH_NUMBER_SIX = "gesture_glyph_number_six";
    static final String VALUE_GESTURE_GLYPH_NUMBER_SEVEN = "gesture_glyph_number_seven";
    static final String VALUE_GESTURE_GLYPH_NUMBER_EIGHT = "gesture_glyph_number_eight";
    static final String VALUE_GESTURE_GLYPH_NUMBER_NINE = "gesture_glyph_number_nine";
    static final String VALUE_GESTURE_GLYPH_NUMBER_ZERO = "gesture_glyph_number_zero";
    static final String VALUE_GESTURE_GLYPH_EAR_TOUCH = "gesture_glyph_ear_touch";
    static final String VALUE_GESTURE_GLYPH_EAR_TOUCH_BACK = "gesture_glyph_ear_touch_back";

    static final String VALUE_AUDIO_TYPE_NONE = "audio_type_none";
    static final String VALUE_AUDIO_TYPE_CROWD = "audio_type_crowd";
    static final String VALUE_AUDIO_TYPE_MUSIC = "audio_type_music";
    static final String VALUE_AUDIO_TYPE_MECHANICAL = "audio_type_mechanical";
    static final String VALUE_AUDIO_TYPE_MOTION = "audio_type_motion";
    static final String VALUE_AUDIO_TYPE_MALE = "audio_type_male";
    static final String VALUE_AUDIO_TYPE_FEMALE = "audio_type_female";

    /**
     * Terminal values are three pairs (face, portrait, landscape), each with an up and a down
     * variant.
     */
    static final String VALUE_TERMINAL_TYPE_NONE = "terminal_type_none";
    static final String VALUE_TERMINAL_TYPE_FACEUP = "terminal_type_face_up";
    static final String VALUE_TERMINAL_TYPE_FACEDOWN = "terminal_type_face_down";
    static final String VALUE_TERMINAL_TYPE_PORTRAITUP = "terminal_type_portrait_up";
    static final String VALUE_TERMINAL_TYPE_PORTRAITDOWN = "terminal_type_portrait_down";
    static final String VALUE_TERMINAL_TYPE_LANDSCAPEUP = "terminal_type_landscape_up";
    static final String VALUE_TERMINAL_TYPE_LANDSCAPEDOWN = "terminal_type_landscape_down";

    static final String VALUE_PROXIMITY_STATUS_NONE = "proximity_status_none";
    static final String VALUE_PROXIMITY_STATUS_NEAR = "proximity_status_near";
    static final String VALUE_PROXIMITY_STATUS_FAR = "proximity_status_far";

    /**
     * Place values have three entries and no _NONE entry.
     */
    static final String VALUE_AWARE_PLACE_HOME = "aware_place_home";
    static final String VALUE_AWARE_PLACE_OFFICE = "aware_place_office";
    static final String VALUE_AWARE_PLACE_OUTSIDE = "aware_place_outside";

    /**
     * App-statistic values form a two-way changed or not-changed flag.
     */
    static final String VALUE_AWARE_APP_STATISTIC_CHANGED = "aware_app_statistic_changed";
    static final String VALUE_AWARE_APP_STATISTIC_NOT_CHANGED = "aware_app_statistic_not_changed";

    static final String VALUE_AWARE_PHONE_STATE_IDLE = "aware_phone_state_idle";
    static final String VALUE_AWARE_PHONE_STATE_INCALL = "aware_phone_state_in_call";
    static final String VALUE_AWARE_PHONE_STATE_RINGING = "aware_phone_state_ringing";
}
