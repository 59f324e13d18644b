/*
 * Int constants, kept only in source, for a reminder task's run state: first execute is 0, then
 * done 1, failed 2, success 3.
 */
package com.briverex.ticker.bean.enumeration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 记录Moment提醒任务执行状态枚举类。
 * 提供的状态有
 * 完成
 * 执行失败
 * 成功
 * 首次执行
 */

@Retention(RetentionPolicy.SOURCE)
public @interface AlertStatus {
    int DONE = 1;
    int FAILED = 2;
    int FIRST_EXECUTE = 0;
    int SUCCESS = 3;
}
