/*
 * Holds the shared constants: the unset id, the hub action strings, situation keys and edit type
 * codes, category and unique identifier strings, and the keys and values for place, sleeping and
 * meeting contexts and the time of day.
 */
package com.intel.awareness.AwareHub.Service;

public final class Constants {
    /**
     * The private constructor means the class only carries static constants and cannot be
     * instantiated.
     */
    private Constants() {
    }

    /**
     * Unset id. The descriptor classes start their ids at this value.
     */
    public static final int DB_INIT_VALUE = -1;

    /**
     * Action strings for changes to situations, plug-ins, history and situation categories.
     * Android matches action strings only by exact equality, so their text, spelling included,
     * must stay as written once in use.
     */
    public static final String ACTION_SITUATION_CHANGED = "com.intel.aware.awarehub.action.SITUATION_CHANGED";
    public static final String ACTION_PLUGIN_CHANGED = "com.intel.aware.awarehub.action.PLUGIN_CHANGED";
    public static final String ACTION_HISTORY_CHANGED = "com.intel.aware.awarehub.action.HISTORY_CHANGED";
    public static final String ACTION_SITUATION_CATEGORY_CHANGED = "com.intel.aware.awarehub.action.SITUATION_CATEGPRU_CHANGED";

    /**
     * This value equals the fully qualified name of IAwareHubService in this package.
     */
    public static final String AWARE_HUB_ACTION_STRING = "com.intel.awareness.AwareHub.Service.IAwareHubService";
    /**
     * A date-time pattern in java.text.SimpleDateFormat style, giving year-month-day followed by a
     * 24-hour clock. HH runs from 00 to 23, so three in the afternoon appears as 15.
     */
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /*
     * Shared Keys
     */
    public static final String KEY_SITUATION_EDIT_TYPE = "key_situation_edit_type";
    /**
     * Keys for a situation's edit type, descriptor, id and unique id. The edit type key pairs with
     * the codes below.
     */
    public static final String KEY_SITUATION_DESCRIPTOR = "key_situation_descriptor";
    public static final String KEY_SITUATION_ID = "key_situation_id";
    public static final String KEY_SITUATION_UNIQUE_ID = "key_situation_unique_id";

    /*
     * Situation edit types
     */
    public static final int NEW_SITUATION_FROM_SCRATCH              = 0;
    public static final int NEW_SITUATION_FROM_TEMPLATE             = 1;
    public static final int NEW_SITUATION_WITH_PARTIAL_INFO         = 2;
    public static final int EDIT_SITUATION_WITH_ID                  = 3;
    public static final int EDIT_SITUATION_WITH_UNIQUE_ID           = 4;
    public static final int EDIT_SITUATION                          = 5;

    /*
     * To identify the situation categories
     */
    public static final String CATEGORY_AWARE_ASSISTANT = "Aware Assistant";

    /**
     * Fixed unique identifiers for the built-in situations of the Aware Assistant category. Each
     * one is a distinct string.
     */
    public static final String UNIQUE_NUMBER_AWARE_ASSISTANT_TERMINAL_HANG_UP_PHONE = "unique_number_aware_assistant_terminal_hang_up_phone";
    public static final String UNIQUE_NUMBER_AWARE_ASSISTANT_GESTURE_MUSIC_CONTROL = "unique_number_aware_assistant_gesture_music_control";
    public static final String UNIQUE_NUMBER_AWARE_ASSISTANT_GESTURE_UNLOCK_SCREEN = "unique_number_aware_assistant_gesture_unlock_screen";
    public static final String UNIQUE_NUMBER_AWARE_ASSISTANT_GESTURE_PHONE_CONTROL = "unique_number_aware_assistant_gesture_phone_control";
    public static final String UNIQUE_NUMBER_AWARE_ASSISTANT_GESTURE_LAUNCH_DIALER = "unique_number_aware_assistant_gesture_launch_dialer";
    public static final String UNIQUE_NUMBER_AWARE_ASSISTANT_AUTO_SPEAKER_DURING_CALL = "unique_number_aware_assistant_auto_speaker_during_call";
    public static final String UNIQUE_NUMBER_AWARE_ASSISTANT_GLYPH_DIAL = "unique_number_aware_assistant_glyph_dial";
    public static final String UNIQUE_NUMBER_AWARE_ASSISTANT_SCENE_DETECTION = "unique_number_aware_assistant_scene_detection";
    /*
     * Keys of the context values
     */
    public static final String KEY_PLACE_CONTEXT = "key_place_context";
    public static final String KEY_SLEEPING_CONTEXT = "key_sleeping_context";
    public static final String KEY_MEETING_CONTEXT = "key_meeting_context";

    /*
     * Context values
     */
    public static final String VALUE_PLACE_CONTEXT_HOME = "home";
    public static final String VALUE_PLACE_CONTEXT_OFFICE = "office";
    public static final String VALUE_PLACE_CONTEXT_OUTSIDE = "outside";

    public static final String VALUE_SLEEPING_CONTEXT_SLEEPING = "sleeping";
    public static final String VALUE_SLEEPING_CONTEXT_NOSLEEPING = "no_sleeping";

    public static final String VALUE_MEETING_CONTEXT_MEETING = "meeting";
    public static final String VALUE_MEETING_CONTEXT_NOMEETING = "no_meeting";

    /*
     * to identify the broadcast actions
     */
    public static final String ACTION_PLACE_CONTEXT_CHANGED = "com.intel.aware.awareness.PLACE_CONTEXT_CHANGED";
    public static final String ACTION_SLEEPING_CONTEXT_CHANGED = "com.intel.aware.awareness.SLEEPING_CONTEXT_CHANGED";
    public static final String ACTION_MEETING_CONTEXT_CHANGED = "com.intel.aware.awareness.MEETING_CONTEXT_CHANGED";
    public static final String ACTION_TIME_OF_DAY_CHANGED = "com.intel.aware.awareness.TIME_OF_DAY_CHANGED";
    public static final String ACTION_APP_STATISTIC_CHANGED = "com.intel.aware.awarenss.APP_STATISTIC_CHANGED";

    /*
     * to identify the key-values used when broadcasting context changes.
     */
    public static final String KEY_BROADCAST_PLACE_CONTEXT = "key_place";
    public static final String VALUE_BROADCAST_PLACE_CONTEXT_HOME = "home";
    public static final String VALUE_BROADCAST_PLACE_CONTEXT_OFFICE = "office";
    public static final String VALUE_BROADCAST_PLACE_CONTEXT_OUTSIDE = "outside";

    public static final String KEY_BROADCAST_SLEEPING_CONTEXT = "key_sleeping";
    public static final String VALUE_BROADCAST_SLEEPING_CONTEXT_SLEEPING = "sleeping";
    public static final String VALUE_BROADCAST_SLEEPING_CONTEXT_NO_SLEEPING = "nosleeping";

    public static final String KEY_BROADCAST_MEETING_CONTEXT = "key_meeting";
    public static final String VALUE_BROADCAST_MEETING_CONTEXT_MEETING = "meeting";
    public static final String VALUE_BROADCAST_MEETING_CONTEXT_NO_MEETING = "nomeeting";

    /**
     * The time-of-day key has exactly three values: prepare for bed, wake up and normal.
     */
    public static final String KEY_BROADCAST_TIME_OF_DAY = "key_time_of_day";
    public static final String VALUE_BROADCAST_TIME_OF_DAY_PREPARE_FOR_BED = "time_of_day_prepare_for_bed";
    public static final String VALUE_BROADCAST_TIME_OF_DAY_WAKE_UP = "time_of_day_wake_up";
    public static final String VALUE_BROADCAST_TIME_OF_DAY_NORMAL = "time_of_day_normal";
}
