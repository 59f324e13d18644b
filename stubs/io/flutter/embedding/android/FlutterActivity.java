// Stand-in for the Flutter embedding's FlutterActivity (the Flutter engine is not served by any registry here and is
// not rebuilt): a plain Activity, so the app's Flutter screens can be started; no Flutter UI runs in it. Its engine
// is there from onCreate on, as the embedding attaches one there.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine();
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
