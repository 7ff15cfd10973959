package app.imageload

import request.ImageRequest

/** Owner of LoadImageCoroutine: its client loads the requested image. */
class ImageLoader(val client: Client) {
    interface Client {
        /**
         * This is a suspend call, so it must be called from a coroutine, and it may return null.
         */
        suspend fun execute(request: ImageRequest): Any?
    }
}
