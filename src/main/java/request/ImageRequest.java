package request;

/** An image to load; app.imageload.LoadImageCoroutine hands it to the loader's client. */
public final class ImageRequest {
}
