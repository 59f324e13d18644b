// Stand-in for the Flutter embedding's FlutterActivity (the Flutter engine is not served by any registry here and is
// not rebuilt): a plain Activity, so the app's Flutter screens can be started; no Flutter UI runs in it.
package io.flutter.embedding.android;

import android.app.Activity;

public class FlutterActivity extends Activity {
}
