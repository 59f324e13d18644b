// Stand-in for the Flutter embedding's MethodChannel (the Flutter engine is not served by any registry here and is
// not rebuilt): calls to the Dart side go nowhere, as when no engine is attached.
package io.flutter.plugin.common;

public class MethodChannel {
    public void invokeMethod(String method, Object arguments) {
    }
}
