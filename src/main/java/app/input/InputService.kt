package app.input

import android.net.Uri
import android.view.InputEvent

/**
 * Owner of the input coroutines (HandleInputCoroutine, HandleUriCoroutine, InitCoroutine), which
 * hand their work to its manager.
 */
class InputService(val manager: Manager) {
    interface Manager {
        suspend fun handleInput(uri: Uri, event: InputEvent)
        suspend fun handleUri(uri: Uri)
        /**
         * This suspends like the other two calls, and its Any? result may be null.
         */
        suspend fun initialize(): Any?
    }
}
