package boot

import app.launch.LaunchTask

/**
 * A task of the app's start, run by LaunchStarter with the application's context.
 */
abstract class BootTask : LaunchTask()
