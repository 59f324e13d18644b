package com.briverex.ticker.composable;

import com.briverex.ticker.bean.Label;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata(
        bv = {},
        d1 = "\0\f\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\u001a\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00010\0\u00a8\u0006\u0003",
        d2 = {"", "Lcom/briverex/ticker/bean/Label;", "a", "7_7_8_QQRelease"},
        k = 2,
        mv = {1, 7, 1}
)
public final class DefaultLabelsKt {
    @NotNull
    public static final List<Label> createDefaultLabels() {
        Label label01 = new Label();
        label01.setName("生日");
        Label label02 = new Label();
        label02.setName("工作");
        Label label03 = new Label();
        label03.setName("节假日");
        return CollectionsKt.listOf(new Label[]{label01, label02, label03});
    }
}
