package event

/** EventBus 上关于某个时刻的消息，code 说明是哪件事（SHORTCUT_CHANGED：时刻的桌面快捷方式开关变了） */
class MomentEvent(val code: Int) {
    companion object {
        const val SHORTCUT_CHANGED = 1
    }
}
