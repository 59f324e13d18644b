/*
 * Three static a overloads pass calls to the object from a_2.c(): two forward a fixed code from b
 * with no map, and the String overload builds a JSON report of SDK and app versions, OS version,
 * network, time and the given detail. That report is wrapped as a one-element JSON array string
 * under "items" and sent with b.p.
 */
package cn.zalretro.adsuyi.a.a;

import android.content.Context;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.util.ADSuyiPackageUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class d {

    public static void a(cn.zalretro.adsuyi.a.h.a.b request) {
        cn.zalretro.adsuyi.a.h.a_2.c().a(b.l, null, request);
    }

    public static void a() {
        cn.zalretro.adsuyi.a.h.a_2.c().a(b.m, null, null);
    }

    public static void a(String detail) {
        Context context = ADSuyiSdk.getInstance().getContext();
        // Without a context nothing is sent, since app version and network read it.
        if (context == null) return;

        // Any exception while building or sending is discarded, so callers see no failure.
        try {
            JSONObject object = new JSONObject();
            object.put("sdkVersion", "3.6.6.08033");
            object.put("appVersion", ADSuyiPackageUtil.getAppVersion(context));
            object.put("osVersion", cn.zalretro.adsuyi.a.l.i_2.b().e());
            object.put("network", cn.zalretro.adsuyi.a.l.i_2.b().h(context));
            object.put("time", cn.zalretro.adsuyi.a.m.e_2.a());
            object.put("detail", detail);
            JSONArray array = new JSONArray();
            array.put(object);
            Map<String, Object> map = new HashMap<>();
            map.put("items", array.toString());
            cn.zalretro.adsuyi.a.h.a_2.c().a(b.p, map, null);
        }catch (Exception ignored){}
    }
}
