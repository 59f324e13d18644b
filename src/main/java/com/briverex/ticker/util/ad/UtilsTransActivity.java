/*
 * Runs a non-touchable activity that opens without animation and loads one ad per launch, taking
 * turns between a reward video and a native ad shown in a dialog. It also forwards its lifecycle
 * events to a caller-supplied Callback2. A caller invokes start, which launches the activity and
 * parks the hook in pendingHook. onCreate moves the hook into the static activeHooks map, keyed by
 * the activity instance, and clears the slot. Each lifecycle override looks up its hook there and
 * returns early when none is found, and onDestroy removes the entry.
 */
package com.briverex.ticker.util.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.zalretro.adsuyi.ad.ADSuyiNativeAd;
import cn.zalretro.adsuyi.ad.ADSuyiRewardVodAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.zalretro.adsuyi.ad.entity.ADSuyiAdSize;
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.LogUtils;
import com.briverex.ticker.R;
import com.briverex.ticker.ui.dialog.AdDialog;
import com.briverex.ticker.util.AppSettings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class UtilsTransActivity extends AppCompatActivity {

    /**
     * Maps each live activity to its hook. Entries are added in onCreate and removed in onDestroy,
     * so an activity that finishes early in onCreate never gets one. Being static, the map holds
     * each activity reference until its onDestroy runs.
     */
    private static final Map<UtilsTransActivity, Callback2> activeHooks = new HashMap<>();

    /**
     * Hand-off slot between start and onCreate. It works because startActivity returns before the
     * new activity's onCreate runs on the main thread. A second start before that onCreate
     * overwrites the first hook.
     */
    private static Callback2 pendingHook;

    private ADSuyiRewardVodAd rewardVodAd;
    private ADSuyiRewardVodAdInfo rewardAdInfo;
    private ADSuyiNativeAd nativeAd;
    /**
     * Set only when a native ad arrives and stays null on the reward-video path, which is why
     * every dismiss is guarded by a null check.
     */
    AdDialog adDialog;

    /**
     * 初始化激励广告
     */
    private void initRewardVodAd() {
        // 创建激励视频广告对象
        rewardVodAd = new ADSuyiRewardVodAd(this);
        // Mutes video playback for self-rendered ads; the params must be set before loadAd is
        // called.
        ADSuyiExtraParams extraParams = new ADSuyiExtraParams
                .Builder()
                //支持自渲染广告静音播放
                .nativeAdPlayWithMute(true)
                .build();
        rewardVodAd.setLocalExtraParams(extraParams);
        rewardVodAd.setListener(new ADSuyiRewardVodAdListener() {
            @Override
            public void onAdReceive(ADSuyiRewardVodAdInfo adInfo) {
                LogUtils.d("onAdReceive...");

                // The ad is shown as soon as it is received, so there is no separate show step
                // after loading.
                ADSuyiAdUtil.showRewardVodAdConvenient(UtilsTransActivity.this, adInfo);
            }

            @Override
            public void onReward(ADSuyiRewardVodAdInfo adInfo) {
                LogUtils.d("onReward...");
            }

            @Override
            public void onVideoCache(ADSuyiRewardVodAdInfo adInfo) {
                LogUtils.d("onVideoCache...");
            }

            @Override
            public void onVideoComplete(ADSuyiRewardVodAdInfo adInfo) {

            }

            @Override
            public void onVideoError(ADSuyiRewardVodAdInfo adInfo, ADSuyiError adSuyiError) {

            }

            @Override
            public void onAdClose(ADSuyiRewardVodAdInfo adInfo) {
                // The hook is still in activeHooks here because onDestroy has not run yet, so
                // onDismiss reaches the caller before finish.
                Callback2 callback2 = activeHooks.get(UtilsTransActivity.this);
                if (Objects.nonNull(callback2)) {
                    callback2.onDismiss();
                }
                finish();
            }

            @Override
            public void onAdClick(ADSuyiRewardVodAdInfo adInfo) {
                // A click on the reward ad finishes without calling onDismiss, unlike the close
                // path; the caller only sees onActivityDestroy.
                finish();
            }

            @Override
            public void onAdExpose(ADSuyiRewardVodAdInfo adInfo) {

            }

            @Override
            public void onAdFailed(ADSuyiError error) {
                // Every load failure shows a short toast and then finishes. The caller gets
                // onActivityDestroy through onDestroy, but not onDismiss.
                ToastUtils.showShort(getString(R.string.load_ad_failed));
                if (error != null) {
                    LogUtils.d("onAdFailed..." + error.toString());
                }
                finish();
            }
        });

    }

    private void initNativeAd() {
        //获取屏幕宽度
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        //创建信息流广告
        nativeAd = new ADSuyiNativeAd(this);
        // Only the width follows the device: on a 1080-pixel-wide screen the requested size is
        // 1080 by 0.
        ADSuyiExtraParams extraParams =
                new ADSuyiExtraParams.Builder()
                        .adSize(new ADSuyiAdSize(screenWidth, 0))
                        .build();
        nativeAd.setLocalExtraParams(extraParams);
        nativeAd.setListener(new ADSuyiNativeAdListener() {
            @Override
            public void onAdReceive(List<ADSuyiNativeAdInfo> list) {
                // Only the first ad in the list is shown. A null or empty list leaves adDialog
                // null, and no finish is called on this path.
                if (list != null && !list.isEmpty()) {
                    adDialog = new AdDialog(UtilsTransActivity.this);
                    adDialog.showNativeAd(list.get(0));
                }
            }

            @Override
            public void onAdClose(ADSuyiNativeAdInfo info) {
                if (adDialog != null) {
                    adDialog.dismiss();
                }
                Callback2 callback2 = activeHooks.get(UtilsTransActivity.this);
                if (Objects.nonNull(callback2)) {
                    callback2.onDismiss();
                }
                finish();
            }

            @Override
            public void onAdExpose(ADSuyiNativeAdInfo info) {

            }

            @Override
            public void onAdFailed(ADSuyiError error) {
                ToastUtils.showShort(getString(R.string.load_ad_failed));
                if (error != null) {
                    LogUtils.d("onAdFailed: " + error.toString());
                    // Passes this activity and the SDK's error value to AppSettings, but only when
                    // an error object is present.
                    AppSettings.INSTANCE.handleAdError(UtilsTransActivity.this, error.getError());
                }
                if (adDialog != null) {
                    adDialog.dismiss();
                }
                finish();
            }

            // Unlike the reward ad, a native click dismisses the dialog and notifies onDismiss
            // before finishing.
            @Override
            public void onAdClick(ADSuyiNativeAdInfo info) {
                if (adDialog != null) {
                    adDialog.dismiss();
                }
                Callback2 callback2 = activeHooks.get(UtilsTransActivity.this);
                if (Objects.nonNull(callback2)) {
                    callback2.onDismiss();
                }
                finish();
            }

            @Override
            public void onRenderFailed(ADSuyiNativeAdInfo info, ADSuyiError error) {
                LogUtils.d("onRenderFailed: " + error.toString());
                // Finishes without dismissing the dialog or calling onDismiss; onDestroy later
                // dismisses the dialog if a hook is registered.
                finish();
            }
        });
    }

    // 激励视频与信息流广告轮流加载
    private void loadAlternatingAd() {
        // The stored flag defaults to true, so the first launch loads the reward video and saves
        // false. The next launch then loads the native ad and saves true.
        boolean CPC = SPUtils.getInstance().getBoolean("utils_key_reward_ad_type", true);
        if (CPC) {
            rewardVodAd.loadAd("YOUR_REWARD_VOD_AD_ID");
        } else {
            nativeAd.loadAd("YOUR_NATIVE_AD_ID");
        }
        SPUtils.getInstance().put("utils_key_reward_ad_type", !CPC);

    }


    /**
     * Returns without launching when hook2 is null, so a normal launch always has a hook waiting.
     * The configurator may adjust the Intent before it is sent.
     */
    public static void start(@NonNull Activity activity,
                             ValueAcceptor<Intent> configurator, Callback2 hook2) {
        if (Objects.isNull(hook2)) {
            return;
        }
        Intent intent = new Intent(activity, UtilsTransActivity.class);
        if (configurator != null) {
            configurator.accept(intent);
        }
        activity.startActivity(intent);
        pendingHook = hook2;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Callback2 callback2 = activeHooks.get(this);
        if (Objects.isNull(callback2)) {
            return super.dispatchTouchEvent(ev);
        }
        // The hook gets the touch first; true consumes it, otherwise default dispatch continues.
        if (callback2.dispatchTouch(this, ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Callback2 callback2 = activeHooks.get(this);
        if (Objects.isNull(callback2)) {
            return;
        }
        callback2.onActivityResult2(this, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Suppresses the open transition animation; onPause does the same for the pending
        // transition.
        overridePendingTransition(0, 0);
        // FLAG_NOT_TOUCHABLE lets touches pass through this window to whatever is behind it.
        // FLAG_WATCH_OUTSIDE_TOUCH also requests ACTION_OUTSIDE events.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        );
        // A launch with no pending hook, such as a recreation after a configuration change,
        // finishes at once. super.onCreate must still be called, or the framework throws.
        if (Objects.isNull(pendingHook)) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        // Registered before any hook call or ad listener runs, so their map lookups find it.
        activeHooks.put(this, pendingHook);
        // onActivityCreate runs before super.onCreate and onPostActivityCreate runs after it,
        // giving the hook both points.
        pendingHook.onActivityCreate(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        pendingHook.onPostActivityCreate(this, savedInstanceState);

        // Both ad objects are built on every launch, but loadAlternatingAd requests only one of
        // them.
        initRewardVodAd();
        initNativeAd();
        loadAlternatingAd();

        // Cleared so that a later recreation without start finishes rather than reusing this hook.
        pendingHook = null;
    }

    @Override
    protected void onDestroy() {
        // The early return below also skips the dialog dismiss, so the dialog is dismissed only
        // when a hook was registered.
        super.onDestroy();
        Callback2 callback2 = activeHooks.get(this);
        if (Objects.isNull(callback2)) {
            return;
        }
        callback2.onActivityDestroy(this);
        activeHooks.remove(this);
        if (adDialog != null) {
            adDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        // Called before super.onPause to suppress the transition when the activity leaves.
        overridePendingTransition(0, 0);
        super.onPause();
        Callback2 callback2 = activeHooks.get(this);
        if (Objects.isNull(callback2)) {
            return;
        }
        callback2.onActivityPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Callback2 callback2 = activeHooks.get(this);
        if (Objects.isNull(callback2)) {
            return;
        }
        callback2.onPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Callback2 callback2 = activeHooks.get(this);
        if (Objects.isNull(callback2)) {
            return;
        }
        callback2.onActivityResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Callback2 callback2 = activeHooks.get(this);
        if (Objects.isNull(callback2)) {
            return;
        }
        callback2.onActivitySaveState(this, outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Callback2 callback2 = activeHooks.get(this);
        if (Objects.isNull(callback2)) {
            return;
        }
        callback2.onActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Callback2 callback2 = activeHooks.get(this);
        if (Objects.isNull(callback2)) {
            return;
        }
        callback2.onActivityStop(this);
    }

    /**
     * Base hook with empty defaults, so a caller overrides only the events it needs. dispatchTouch
     * returns false by default, which leaves touch handling to the activity.
     */
    public abstract static class Callback2 {

        /**
         * Called from the reward close, native close and native click paths, always just before
         * finish.
         */
        public void onDismiss() {

        }

        public void onActivityResult2(@NonNull UtilsTransActivity activity, int requestCode, int resultCode, Intent data) {

        }

        public boolean dispatchTouch(@NonNull UtilsTransActivity activity,
                                     MotionEvent ev) {
            return false;
        }

        public void onActivityCreate(@NonNull UtilsTransActivity activity,
                                     @Nullable Bundle savedInstanceState) {
        }

        public void onPostActivityCreate(@NonNull UtilsTransActivity activity, @Nullable Bundle savedInstanceState) {
        }

        public void onActivityDestroy(@NonNull UtilsTransActivity activity) {
        }

        public void onActivityPause(@NonNull UtilsTransActivity activity) {
        }

        public void onPermissionsResult(@NonNull UtilsTransActivity activity, int requestCode,
                                        String[] permissions, int[] grantResults) {
        }

        public void onActivityResume(@NonNull UtilsTransActivity activity) {
        }

        public void onActivitySaveState(@NonNull UtilsTransActivity activity, Bundle outState) {
        }

        public void onActivityStart(@NonNull UtilsTransActivity activity) {
        }

        public void onActivityStop(@NonNull UtilsTransActivity activity) {
        }
    }
}
