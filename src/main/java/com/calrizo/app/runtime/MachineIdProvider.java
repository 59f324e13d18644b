/*
 * Supplies a machine ID by reusing the value held in memory, then the one from CalrizoAdConfig,
 * then the one stored in PreferenceStore, and only otherwise generating and storing a new hash.
 * The result is kept in memory, so later calls return it without consulting config or storage.
 */
package com.calrizo.app.runtime;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.calrizo.biz.utils.CodeUtils;
import com.calrizo.biz.utils.HashUtil;
import com.calrizo.biz.utils.PreferenceStore;
import com.calrizo.config.CalrizoAdConfig;

/**
 * 机器ID提供者
 */
public class MachineIdProvider {

    private static MachineIdProvider instance;

    /**
     * 机器码
     */
    private String machineId;

    public static MachineIdProvider getInstance() {
        if (instance == null) {
            synchronized (MachineIdProvider.class) {
                if (instance == null) {
                    instance = new MachineIdProvider();
                }
            }
        }
        return instance;
    }

    /**
     * 生成机器码
     */
    private String generateMachineId() {
        String id;
        try {
            // The hash input is 32 random characters followed by milliseconds since boot; the
            // fallback hashes the random part alone.
            id = HashUtil.hash(CodeUtils.randomString(32) + SystemClock.elapsedRealtime());
        } catch (Exception e) {
            id = HashUtil.hash(CodeUtils.randomString(32));
        }
        return id;
    }

    /**
     * 获取机器码：配置优先，其次读取已保存的，最后生成新的
     */
    public String getMachineId2(Context context) {

        if (!TextUtils.isEmpty(machineId)) {
            return machineId;
        }

        String machineID = CalrizoAdConfig.getInstance().getMachineId();
        if (!TextUtils.isEmpty(machineID)) {
            // A configured ID is not written to preferences, so any stored one stays untouched.
            this.machineId = machineID;
            return machineId;
        }

        machineID = PreferenceStore.getInstance().getString("machine", "CALRIZO_MACHINE_ID");

        if (!TextUtils.isEmpty(machineID)) {
            this.machineId = machineID;
            return machineId;
        }

        // It is persisted under store machine and key CALRIZO_MACHINE_ID, where the lookup above
        // finds it on later launches.
        this.machineId = generateMachineId();

        //保存机器码
        PreferenceStore.getInstance().putString("machine", "CALRIZO_MACHINE_ID", machineId);

        return machineId;
    }
}
