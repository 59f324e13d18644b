package event

/** A message on EventBus; code says what happened (20: the local moments changed, e.g. the cloud's moments were downloaded or chosen moments added) */
class MessageEvent(val code: Int)
