package event

/** EventBus 上的消息，code 说明是哪件事（20：云端的计时已下载到本地） */
class MessageEvent(val code: Int)
