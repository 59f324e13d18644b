package events

/**
 * Posted on the EventBus by the preferences page; [code] tells what happened (602: the page was
 * opened).
 */
class PreferenceEvent(val code: Int)
