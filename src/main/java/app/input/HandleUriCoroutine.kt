/*
 * Invoking it hands the stored URI to the owner's manager, suspending until handleUri finishes.
 */
package app.input

import android.net.Uri

class HandleUriCoroutine(
    private val owner: InputService,
    private val uri: Uri,
) {
    suspend operator fun invoke() {
        owner.manager.handleUri(uri)
    }
}
