package app.imageload;

import static org.junit.Assert.assertSame;

import org.junit.Test;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import request.ImageRequest;

public class LoadImageCoroutineTest {

    @Test
    public void returnsTheClientsResultForTheRequest() throws Exception {
        final ImageRequest request = new ImageRequest();
        final Object image = new Object();
        ImageLoader loader = new ImageLoader(new ImageLoader.Client() {
            @Override
            public Object execute(ImageRequest asked, Continuation<Object> continuation) {
                return asked == request ? image : null;
            }
        });
        assertSame(image, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new LoadImageCoroutine(loader, request).invoke(c)));
    }
}
