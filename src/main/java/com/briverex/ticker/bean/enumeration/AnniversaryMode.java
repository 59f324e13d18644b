package com.briverex.ticker.bean.enumeration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 纪念日模式枚举
 * 定义两种显示模式：
 * <ol>
 * <li>{@link #CURRENT} 当前模式</li>
 * <li>{@link #NEXT} 下一模式</li>
 * </ol>
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AnniversaryMode {
    /**
     * 当前模式
     */
    int CURRENT = 0;
    /**
     * 下一模式
     */
    int NEXT = 1;
}
