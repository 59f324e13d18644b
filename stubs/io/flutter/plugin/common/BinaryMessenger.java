// Stand-in for the Flutter embedding's BinaryMessenger (the Flutter engine is not served by any registry here and is
// not rebuilt): what a MethodChannel is opened on; no messages go through it.
package io.flutter.plugin.common;

/**
 * This interface is empty, unlike the embedding's, which declares send and setMessageHandler, so
 * nothing can be sent or received through it.
 */
public interface BinaryMessenger {
}
