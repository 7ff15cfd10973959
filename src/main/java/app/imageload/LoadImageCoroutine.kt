/*
 * Invoking it suspends while the owner's client executes the stored request, returning that
 * result.
 */
package app.imageload

import request.ImageRequest

class LoadImageCoroutine(
    private val owner: ImageLoader,
    private val request: ImageRequest,
) {
    suspend operator fun invoke() = owner.client.execute(request)
}
