// Stand-in for the Flutter embedding's DartExecutor (the Flutter engine is not served by any registry here and is
// not rebuilt): no Dart code runs; it only hands out the messenger that channels are opened on.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {
    public BinaryMessenger getBinaryMessenger() {
        // The messenger here is the executor itself; the embedding's executor hands out a separate
        // messenger object that wraps its Dart messaging.
        return this;
    }
}
