/*
 * Extends b from cn.zalretro.adsuyi.a.h.a, overriding c(errorCode, errorMsg) with an empty body.
 */
package cn.zalretro.adsuyi.a.a;

final class g_2 extends cn.zalretro.adsuyi.a.h.a.b {

    @Override
    protected void c(String errorCode, String errorMsg) {

    }
}
