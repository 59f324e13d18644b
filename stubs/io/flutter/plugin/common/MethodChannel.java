// Stand-in for the Flutter embedding's MethodChannel (the Flutter engine is not served by any registry here and is
// not rebuilt). Calls to the Dart side (invokeMethod) go nowhere, as when no page listens. A call from the Flutter
// side, which the engine would deliver, is made with receiveCall: it reaches the handler registered with
// setMethodCallHandler, and the handler's answer goes back through the Result the caller gave.
package io.flutter.plugin.common;

public class MethodChannel {
    /** Answers the calls that come from the Flutter side. */
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** The answer to one call: a value, an error, or "no such method". */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    private final String name;
    private MethodCallHandler handler;

    public MethodChannel(BinaryMessenger messenger, String name) {
        // The messenger is ignored here; the embedding's channel keeps it and sends and receives
        // through it under this name.
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }

    public void invokeMethod(String method, Object arguments) {
    }

    /**
     * A call from the Flutter side, as the engine hands it over: with no handler the answer is notImplemented;
     * an exception the handler throws is answered as an error, as the engine does.
     */
    public void receiveCall(String method, Object arguments, Result result) {
        if (handler == null) {
            result.notImplemented();
            return;
        }
        try {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        } catch (RuntimeException e) {
            // The embedding answers with the exception's message rather than its toString, so the
            // text here also starts with the exception's class name.
            result.error("error", e.toString(), null);
        }
    }

    @Override
    public String toString() {
        return "MethodChannel(" + name + ", handler " + (handler == null ? "none" : handler.getClass().getName()) + ")";
    }
}
