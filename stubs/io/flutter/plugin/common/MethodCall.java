// Stand-in for the Flutter embedding's MethodCall (the Flutter engine is not served by any registry here and is
// not rebuilt): a method name and its arguments, a map of named values or none.
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The argument named key; null when there is none or the arguments are not named. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        // Arguments that are neither null nor a Map give null in this stub, unlike the embedding,
        // which also reads a JSONObject and throws ClassCastException for anything else.
        return arguments instanceof Map ? (T) ((Map<?, ?>) arguments).get(key) : null;
    }
}
