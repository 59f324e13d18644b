/*
 * Runs as one Robolectric test that boots the app, drives it by system properties and prints what
 * each screen shows. start() first prepares the store, an optional local backend, the fake
 * calendar and contacts, granted permissions and stored moments. It then sets up the first
 * activity and walks the comma-separated click list, waiting after each step for background work
 * and printing texts, overlays, toasts, notifications, shortcuts, dialogs and started activities.
 * The locals activity, controller, root and dialog always name what the next click acts on, while
 * below stacks the paused activities that -Dfollow passed through.
 */
package com.briverex.ticker;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.WindowManager;
import org.robolectric.util.ReflectionHelpers;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import com.briverex.ticker.flutter.MyFlutterActivity;
import io.flutter.plugin.common.MethodChannel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start: Robolectric creates MyApplication; then the launcher activity of the manifest
 * (or -Dactivity=NAME, with -Dextras=key=value,key:int=1,...) is started, the texts on its screen (and
 * on a dialog it shows) are printed and a screenshot is written to target/screenshot.png. -Dclick=ID
 * clicks the view with that id name (in the dialog when one is shown) and prints the screen again, with a
 * dialog or activity the click opens; -Dclick=ID1,ID2,... clicks one after the other, and with -Dfollow=true
 * the clicks go on in an activity a click started (a tap on a view with no click listener of its own goes
 * to the nearest view around it that has one, e.g. the list row a text is in; when that activity finishes they go on in
 * the one that started it); an ID=TEXT entry types TEXT into the
 * field at or in that view (@sms: the SMS code the backend stand-in sent last); text:LABEL taps the view (or the Compose
 * element) that shows that text, text: alone the lowest button that shows none, and back is the system's back. An entry
 * that finds nothing stops the clicks. After a click it also prints a toast
 * shown, the notifications posted and the launcher's shortcuts; a dialog's own buttons are button1, button2, button3. With -Dserver=true the backend stand-in (stubs/backend) is started first, at the
 * address R.string.server_host names. The phone has a calendar (FakeCalendar, -Devents=TITLE:yyyy-MM-dd,... on its own
 * calendar) and contacts (FakeContacts, -Dcontacts=NAME:yyyy-MM-dd,... with those birthdays); -Dgrant=WRITE_CALENDAR,... grants those
 * permissions beforehand, as a user who allowed them earlier. -Dmoment=TYPE:name[:minutes+...] stores a moment first
 * (with timed stretches of those minutes, one a day ending today; see AppStartMoments).
 * -Dcall=METHOD (with -Dargs=key=value,key:long=1,...)
 * makes that call through the Flutter pages' channel (MyFlutterActivity.channel) and prints the channel, the answer and
 * an activity the call starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Fails at once if Robolectric did not create the app as MyApplication, since everything
        // after relies on that Application.
        assertTrue(app instanceof MyApplication);
        System.out.println("START: " + app.getClass().getName() + " created (" + app.getString(R.string.app_name) + ")");
        try { // the store as the tests open it: where ObjectBox has no native library the start is skipped
            StoreRule.INSTANCE.openStore();
        } catch (org.junit.AssumptionViolatedException e) {
            System.out.println("START: skipped: " + e.getMessage());
            throw e;
        }
        backend.LocalBackend server = null;
        if (Boolean.getBoolean("server")) {
            String host = app.getString(R.string.server_host);
            // The port is the text after the last colon of server_host, so a host ending in :8080
            // starts the backend on 8080. A host with no colon parses the whole string and throws.
            server = backend.LocalBackend.start(Integer.parseInt(host.substring(host.lastIndexOf(':') + 1)));
            System.out.println("START: backend stand-in at " + host + "/api/v1/");
        }
        // the phone's calendar and contacts, with the events -Devents=TITLE:yyyy-MM-dd,... and the birthdays
        // -Dcontacts=NAME:yyyy-MM-dd,... name, and the permissions -Dgrant=NAME,... names as granted earlier
        FakeCalendar calendar = FakeCalendar.register();
        // Each event is placed at 09:00 local time on its ISO date.
        for (String[] event : pairs(System.getProperty("events", ""))) calendar.addEvent(event[0], org.joda.time.LocalDate.parse(event[1]).toDateTime(new org.joda.time.LocalTime(9, 0)));
        FakeContacts contacts = FakeContacts.register();
        // The birthday date is passed on as its raw text.
        for (String[] birthday : pairs(System.getProperty("contacts", ""))) contacts.addEvent(birthday[0], birthday[1], android.provider.ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY);
        for (String permission : System.getProperty("grant", "").split(",")) {
            // A name without a dot is taken as a platform permission, so WRITE_CALENDAR becomes
            // android.permission.WRITE_CALENDAR. The empty check is needed because splitting an
            // empty property still yields one empty entry.
            if (!permission.isEmpty()) Shadows.shadowOf(app).grantPermissions(permission.contains(".") ? permission : "android.permission." + permission);
            // drawing over other apps is a setting of its own, not a runtime permission
            if (permission.equals("SYSTEM_ALERT_WINDOW")) org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        }
        AppStartMoments.store(System.getProperty("moment", ""));
        // -Dqualifiers=h1200dp etc.: a taller (or otherwise other) screen, to see more of a long screen
        if (!System.getProperty("qualifiers", "").isEmpty()) RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
        // This is null only when no -Dactivity is given and the manifest resolves no launcher
        // activity.
        Intent intent = launchIntent(app);
        if (intent == null) {
            System.out.println("START: no launcher activity is built yet: the Application alone runs");
            return;
        }
        // Extras keep the type values() parsed: int, long or boolean; anything else is put as a
        // String.
        for (Map.Entry<String, Object> extra : values(System.getProperty("extras", "")).entrySet()) {
            Object value = extra.getValue();
            if (value instanceof Integer) intent.putExtra(extra.getKey(), (Integer) value);
            else if (value instanceof Long) intent.putExtra(extra.getKey(), (Long) value);
            else if (value instanceof Boolean) intent.putExtra(extra.getKey(), (Boolean) value);
            else intent.putExtra(extra.getKey(), (String) value);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible; idling the main
        // looper then runs what those steps posted.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        ShadowLooper.idleMainLooper();
        Activity activity = controller.get();
        System.out.println("START: " + type.getName() + " shown");
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The latest dialog may already be dismissed, so it is used only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("START: a dialog is shown");
            printTexts(dialog.getWindow().getDecorView());
        }
        // Under -Dfollow, holds the paused controllers of the activities that started the current
        // one, newest on top.
        java.util.ArrayDeque<ActivityController<? extends Activity>> below = new java.util.ArrayDeque<>();
        String call = System.getProperty("call", "");
        // The Flutter call is made once, before any clicks.
        if (!call.isEmpty()) callFlutter(app, call, values(System.getProperty("args", "")));
        String clicks = System.getProperty("click", "");
        // An empty property gives no clicks, since splitting "" would otherwise yield one empty
        // click.
        for (String click : clicks.isEmpty() ? new String[0] : clicks.split(",")) {
            // Each click acts in a showing dialog's window when there is one, and otherwise on the
            // activity's screen.
            View window = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : root;
            if (click.contains("=")) { // ID=TEXT types TEXT into the field at or in that view (@sms: the SMS code sent last)
                String text = click.substring(click.indexOf('=') + 1);
                // An unknown id name resolves to 0, findViewById then finds no view, and find
                // returns null because its instanceof tests reject null.
                TextView field = (TextView) find(window.findViewById(app.getResources().getIdentifier(click.substring(0, click.indexOf('=')), "id", app.getPackageName())), v -> v instanceof android.widget.EditText);
                if (field == null) {
                    System.out.println("START: no field " + click.substring(0, click.indexOf('=')) + " is shown; the clicks stop");
                    break;
                }
                // @sms is replaced only when the backend runs; otherwise the literal text is
                // typed.
                field.setText(text.equals("@sms") && server != null ? server.lastSmsCode() : text);
                System.out.println("START: typed " + field.getText() + " into " + click.substring(0, click.indexOf('=')));
                // Typing skips the wait and the printing that a click gets.
                continue;
            }
            if (click.equals("back")) { // the system's back: it closes a dialog shown, else goes back from the screen
                // The dispatcher path needs the activity to be an androidx ComponentActivity; the
                // cast fails otherwise.
                if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
                else ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
            } else if (click.startsWith("text:")) { // the view that shows that text, or that text on a Compose screen
                // Only a shown TextView whose whole text equals the label after "text:" matches,
                // and the first one found depth first wins.
                View target = find(window, v -> v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().equals(click.substring(5)));
                if (target != null) tap(target);
                else if (!AppStartCompose.tap(window, click.substring(5))) {
                    System.out.println("START: nothing shows " + click.substring(5) + "; the clicks stop");
                    break;
                }
            } else {
                // The id is looked up in the app's package first and in the platform package only
                // when that gives 0. This is how the dialog ids button1 to button3 are reached.
                int id = app.getResources().getIdentifier(click, "id", app.getPackageName());
                // a dialog's own buttons: button1 (positive), button2 (negative), button3 (neutral)
                View target = window.findViewById(id != 0 ? id : app.getResources().getIdentifier(click, "id", "android"));
                // or in a window the app shows over other apps (an overlay)
                for (View overlay : overlays()) if (target == null) target = overlay.findViewById(id);
                if (target == null) {
                    System.out.println("START: no view " + click + " is shown; the clicks stop");
                    break;
                }
                tap(target);
            }
            // what the click started in the background (a worker, a picture load) ends on the main thread
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            }
            System.out.println("START: clicked " + click + (activity.isFinishing() ? ", the activity finishes" : ""));
            // -Dfollow=true: once the activity finishes, the clicks go on in the one that started it
            boolean back = false;
            // Pops paused activities until one is not finishing; the one reached is the screen the
            // clicks go on in.
            while (activity.isFinishing() && !below.isEmpty()) {
                controller = below.pop();
                activity = controller.get();
                back = true;
            }
            if (back) {
                // shown again, as the system resumes it
                controller.resume();
                ShadowLooper.idleMainLooper();
                root = activity.getWindow().getDecorView();
                System.out.println("START: back in " + activity.getClass().getName());
            }
            // Without a follow or a return, root is still the same screen, printed again after the
            // click.
            printTexts(root);
            for (View overlay : overlays()) {
                System.out.println("START: an overlay window is shown");
                printTexts(overlay);
            }
            if (ShadowToast.getLatestToast() != null) {
                // a toast with a view of its own (ToastUtils') carries its text in that view
                View toastView = ShadowToast.getLatestToast().getView();
                // The first TextView in a toast's custom view is used only when the toast has no
                // plain text.
                TextView toastText = toastView == null ? null : (TextView) find(toastView, v -> v instanceof TextView);
                System.out.println("START: toast: " + (ShadowToast.getTextOfLatestToast() != null || toastText == null ? ShadowToast.getTextOfLatestToast() : toastText.getText()));
            }
            // Reset so that the next click prints only a toast it caused itself.
            ShadowToast.reset();
            // Prints every notification posted so far, so earlier ones reappear after each later
            // click.
            for (Notification n : Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
                System.out.println("START: notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
            for (ShortcutInfo shortcut : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
                System.out.println("START: shortcut: " + shortcut.getShortLabel() + " " + shortcut.getIntent());
            }
            // Read again so that the next click acts in a dialog this click opened, or leaves one
            // it closed.
            dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("START: a dialog is shown");
                printTexts(dialog.getWindow().getDecorView());
            }
            // Taking the next started intent removes it from the queue, so each start is reported
            // once.
            Intent started = Shadows.shadowOf(app).getNextStartedActivity();
            if (started != null) {
                System.out.println("START: starts " + (started.getComponent() != null ? started.getComponent().getClassName() : started.getAction()) + " " + started.getExtras());
                // Only an intent naming a component can be followed; one with an action only is
                // just printed.
                if (Boolean.getBoolean("follow") && started.getComponent() != null) {
                    // -Dfollow=true: go on in the activity the click started
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> next = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
                    // The current activity is paused and kept so that the clicks can return to it
                    // when the next one finishes.
                    below.push(controller.pause());
                    controller = Robolectric.buildActivity(next, started).setup();
                    activity = controller.get();
                    // what it shows from the store comes on another thread
                    for (int i = 0; i < 20; i++) {
                        Thread.sleep(50);
                        ShadowLooper.idleMainLooper();
                    }
                    root = activity.getWindow().getDecorView();
                    System.out.println("START: " + next.getName() + " shown");
                    printTexts(root);
                }
            }
        }
        // -Dbroadcast=ACTION: then the services started so far run and the system sends that broadcast (e.g.
        // android.intent.action.SCREEN_ON); an activity it starts is shown
        String broadcast = System.getProperty("broadcast", "");
        if (!broadcast.isEmpty()) {
            // Takes every service started so far, creating each one and delivering one start
            // command with flags 0 and start id 1, before the broadcast is sent.
            for (Intent service; (service = Shadows.shadowOf(app).getNextStartedService()) != null; ) {
                @SuppressWarnings("unchecked")
                Class<? extends android.app.Service> type2 = (Class<? extends android.app.Service>) Class.forName(service.getComponent().getClassName());
                Robolectric.buildService(type2, service).create().startCommand(0, 1);
                System.out.println("START: service " + type2.getName() + " runs");
            }
            app.sendBroadcast(new Intent(broadcast));
            ShadowLooper.idleMainLooper();
            System.out.println("START: broadcast " + broadcast);
            Intent started = Shadows.shadowOf(app).getNextStartedActivity();
            if (started != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> next = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
                // The activity the broadcast starts is shown and printed, and becomes the root of
                // the screenshot.
                activity = Robolectric.buildActivity(next, started).setup().get();
                ShadowLooper.idleMainLooper();
                root = activity.getWindow().getDecorView();
                System.out.println("START: " + next.getName() + " shown");
                printTexts(root);
            }
        }
        // A view not yet laid out has width or height 0, and createBitmap rejects 0, so both sides
        // are at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // the overlay windows over the screen, at the top right corner where they are placed
        for (View overlay : overlays()) {
            canvas.save();
            // Each overlay is drawn against the right edge, at the y its window layout asks for.
            canvas.translate(root.getWidth() - overlay.getWidth(), ((WindowManager.LayoutParams) overlay.getLayoutParams()).y);
            overlay.draw(canvas);
            canvas.restore();
        }
        // The path is relative to the working directory, so the target directory must already
        // exist.
        File png = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START: screenshot " + png.getAbsolutePath());
    }

    /** The windows the app added over other apps (the overlays), as the window manager holds them. */
    @SuppressWarnings("unchecked")
    private static List<View> overlays() throws Exception {
        // Reads, by reflection, the root views that the process-wide WindowManagerGlobal holds for
        // every window added.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        List<View> found = new java.util.ArrayList<>();
        for (View view : (List<View>) ReflectionHelpers.getField(global, "mViews")) {
            if (view.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                found.add(view);
            }
        }
        return found;
    }

    /** key=value,key:int=1,key:long=2,key:boolean=true as typed values, in their order. */
    private static Map<String, Object> values(String spec) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (String pair : spec.split(",")) {
            if (pair.isEmpty()) continue;
            // The key is everything before the first '=' and the value everything after it, so
            // id:long=5 gives key id with Long 5. An entry with no '=' throws.
            String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
            // The suffix lengths 4, 5 and 8 strip ":int", ":long" and ":boolean" from the key.
            if (key.endsWith(":int")) values.put(key.substring(0, key.length() - 4), Integer.parseInt(value));
            else if (key.endsWith(":long")) values.put(key.substring(0, key.length() - 5), Long.parseLong(value));
            else if (key.endsWith(":boolean")) values.put(key.substring(0, key.length() - 8), Boolean.parseBoolean(value));
            else values.put(key, value);
        }
        return values;
    }

    /** -Dcall=METHOD -Dargs=...: a call through the Flutter pages' channel as the page makes it, and its answer. */
    private static void callFlutter(Application app, String method, Map<String, Object> args) throws InterruptedException {
        MethodChannel channel = MyFlutterActivity.Companion.getChannel();
        System.out.println("START: channel " + channel);
        // With no channel, only that is printed and no call is made.
        if (channel == null) return;
        // Empty arguments are passed as null rather than as an empty map.
        channel.receiveCall(method, args.isEmpty() ? null : args, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                System.out.println("START: call " + method + " " + args + " -> " + result);
            }

            @Override
            public void error(String code, String message, Object details) {
                System.out.println("START: call " + method + " " + args + " -> error " + code + ": " + message);
            }

            @Override
            public void notImplemented() {
                System.out.println("START: call " + method + " " + args + " -> not implemented");
            }
        });
        // an answer given later comes on the main thread
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        if (started != null) System.out.println("START: starts " + (started.getComponent() != null ? started.getComponent().getClassName() : started.getAction()) + " " + started.getDataString());
    }

    private static Intent launchIntent(Application app) {
        String name = System.getProperty("activity", "");
        if (!name.isEmpty()) {
            // A name starting with a dot is taken as relative to the app's package.
            return new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) return null;
        // When several activities resolve, the first one returned is launched.
        return main.setClassName(app, found.get(0).activityInfo.name);
    }

    /** As a finger's tap, it lands on the nearest view that takes clicks (a list row for a view in it). */
    private static void tap(View target) {
        // Walks from the target up through its parents, and the first view with its own click
        // listener takes the click.
        for (View view = target; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            if (view.hasOnClickListeners()) {
                view.performClick();
                return;
            }
            // A row of a list gets an item click at its position in the list instead, as a finger
            // tap on it would.
            if (view.getParent() instanceof android.widget.AdapterView) { // an item of a list (a list dialog's)
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // If no view on the way up takes clicks, the target itself is clicked.
        target.performClick();
    }

    /** The first view at or in [view] that [test] takes, depth first, or null. */
    private static View find(View view, java.util.function.Predicate<View> test) {
        // Visits the view before its children, in child order, so the first match depth first is
        // returned.
        if (test.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }

    /** NAME:yyyy-MM-dd,... as name and date pairs. */
    private static List<String[]> pairs(String spec) {
        List<String[]> pairs = new java.util.ArrayList<>();
        // The split is at the last colon, so a name may itself contain colons. An entry without a
        // colon throws.
        for (String pair : spec.split(",")) if (!pair.isEmpty()) pairs.add(new String[]{pair.substring(0, pair.lastIndexOf(':')), pair.substring(pair.lastIndexOf(':') + 1)});
        return pairs;
    }

    private static void printTexts(View view) {
        // An invisible or gone view hides its whole subtree, so none of its texts are printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("TEXT: " + ((TextView) view).getText());
        }
        // Compose host views hold no child TextViews, so their texts are read through
        // AppStartCompose instead of by walking children.
        if (view instanceof androidx.compose.ui.platform.ViewRootForTest) {
            for (String text : AppStartCompose.texts(view)) System.out.println("TEXT: " + text);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
