/*
 * Turns a stored path or URI string into a send intent and hands it to the system chooser; a null
 * activity or a null string makes the call do nothing.
 */
package sharing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

/** Shares a downloaded file (path or URI) through the system chooser. */
public final class ShareUtils {

    private ShareUtils() {
    }

    public static void share(Activity activity, String pathOrUri) {
        if (activity == null || pathOrUri == null) {
            return;
        }
        Uri uri = pathOrUri.contains("://") ? Uri.parse(pathOrUri) : Uri.fromFile(new File(pathOrUri));
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(pathOrUri));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type == null ? "*/*" : type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
