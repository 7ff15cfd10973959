/*
 * Plays a stored video as a live wallpaper. Each engine builds a MediaPlayer on its surface when
 * the surface appears, using the path saved under KEY_IS_API_POST_WALLPAPER. It pauses and resumes
 * the player as visibility changes and releases it when the surface goes away.
 */
package wallpaper;

import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import x8.AppSettings;

/** Live wallpaper playing, muted and looped, the video chosen last (KEY_IS_API_POST_WALLPAPER). */
public class VideoWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    final class VideoEngine extends Engine {
        private MediaPlayer player;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // The path is read each time a surface is created, so a newly chosen video takes
            // effect with the next surface; with no saved path the engine stays without a player.
            String path = AppSettings.getInstance().prefs.getString("KEY_IS_API_POST_WALLPAPER", null);
            if (path == null) {
                return;
            }
            try {
                player = new MediaPlayer();
                player.setSurface(holder.getSurface());
                player.setDataSource(path);
                player.setLooping(true);
                player.setVolume(0f, 0f);
                // prepare() blocks until the file is ready. Any failure, such as a missing file,
                // lands in the catch, where release() drops the half-built player so later
                // visibility calls find null.
                player.prepare();
                player.start();
            } catch (Exception e) {
                e.printStackTrace();
                release();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (player != null) {
                if (visible) {
                    player.start();
                } else {
                    player.pause();
                }
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            release();
            super.onSurfaceDestroyed(holder);
        }

        private void release() {
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }
}
