/*
 * Returns a fresh random (version 4) UUID in its 36-character text form.
 */
package uuid;

import java.util.UUID;

/**
 * Makes the uuids that identify moments and time spans across devices and the server.
 */
public class UuidGenerator {
    public static String generate() {
        return UUID.randomUUID().toString();
    }
}
