package com.briverex.ticker.bean.enumeration;

/**
 * 用于描述Moment执行周期的执行状态，枚举值包含
 * RUNNING 正在执行
 * DONE 完成
 * INTERRUPT 中断
 */

public enum SpanStatus {
    /**
     * Order matters if ordinals are persisted; append new states at the end.
     */
    RUNNING,
    DONE,
    INTERRUPT
}
