/*
 * Invoking it passes the stored URI and input event to the owner's manager, suspending until
 * handleInput returns.
 */
package app.input

import android.net.Uri
import android.view.InputEvent

class HandleInputCoroutine(
    private val owner: InputService,
    private val uri: Uri,
    private val event: InputEvent,
) {
    suspend operator fun invoke() {
        owner.manager.handleInput(uri, event)
    }
}
