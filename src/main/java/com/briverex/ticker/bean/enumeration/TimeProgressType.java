package com.briverex.ticker.bean.enumeration;

import kotlin.annotation.AnnotationRetention;


import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

/**
 * 进度类型枚举类
 * 枚举值如下
 * 今日 {@link TimeProgressType#TODAY}
 * 周 {@link TimeProgressType#WEEK}
 * 月 {@link TimeProgressType#MONTH}
 * 年 {@link TimeProgressType#YEAR}
 * 自定义 {@link TimeProgressType#CUSTOM}
 */
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@Retention(RetentionPolicy.SOURCE)
@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\u0002\b\u0002\b\u0087\u0002\u0018\0 \u00022\u00020\u0001:\u0001\u0002B\0\u00a8\u0006\u0003", d2 = {"Lcom/briverex/ticker/bean/enumeration/TimeProgressType;",
        "", "Companion", "7_7_8_QQRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public @interface TimeProgressType {
    int TODAY = 0;
    int WEEK = 1;
    int MONTH = 2;
    int YEAR = 3;
    int CUSTOM = 4;
    @NotNull
    Companion COMPANION = Companion.$$INSTANCE;

    @Metadata(d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\t", d2 = {"Lcom/briverex/ticker/bean/enumeration/TimeProgressType$Companion;",
            "", "()V", "CUSTOM", "", "MONTH", "TODAY", "WEEK", "YEAR", "7_7_8_QQRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
    public static final class Companion {
        public static final int TODAY = 0;
        public static final int WEEK = 1;
        public static final int MONTH = 2;
        public static final int YEAR = 3;
        public static final int CUSTOM = 4;
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
