// Stand-in for the Flutter embedding's FlutterEngine (the Flutter engine is not served by any registry here and is
// not rebuilt): it holds the DartExecutor whose messenger the app's channel uses.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

/**
 * Unlike the embedding's FlutterEngine, whose constructors all take a Context and start a Dart
 * runtime, this one is made from nothing and runs nothing.
 */
public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
