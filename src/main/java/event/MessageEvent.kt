package event

/** EventBus 上的消息，code 说明是哪件事（20：本地的时刻有了变化，如云端的时刻已下载、选中的时刻已添加） */
class MessageEvent(val code: Int)
