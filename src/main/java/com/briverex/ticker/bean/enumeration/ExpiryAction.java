package com.briverex.ticker.bean.enumeration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 过期后的操作枚举
 * 定义三种过期后的行为：
 * <ol>
 * <li>{@link #NONE} - 不操作</li>
 * <li>{@link #ARCHIVED} - 归档</li>
 * <li>{@link #DELETED} - 删除</li>
 * </ol>
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ExpiryAction {
    /**
     * 不操作
     */
    int NONE = 0;

    /**
     * 归档
     */
    int ARCHIVED = 1;

    /**
     * 删除
     */
    int DELETED = 2;
}
