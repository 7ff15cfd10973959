/*
 * Gathers static helpers in the companion of an abstract class: rectangle geometry for directional
 * focus search, rating-bar value snapping, coroutine resume and completion plumbing, small
 * collection and stream utilities, URL extraction, wallpaper setting and ad gating. The focus
 * helpers share one contract: direction must be one of the four View.FOCUS_ constants, and any
 * other value throws IllegalArgumentException. isBetterCandidate ranks two rectangles by combining
 * isInDirection, getGapInDirection and an edge test. The only shared mutable state is the lazily
 * built DECIMAL_FORMAT that snapValue uses. The file-level suppressions and opt-in allow calls
 * into kotlinx.coroutines internals, which dispatchResume and unwrapResult rely on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.util

import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast

import logging.AppLog

import com.video.videodownloader_appdl_lite.App
import com.video.videodownloader_appdl_lite.ads.Ads
import com.video.videodownloader_appdl_lite.ui.activity.MainActivity

import app.dialog.DialogManager
import app.ui.rating.RatingStarView

import java.io.Closeable
import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Collections
import java.util.Locale
import java.util.regex.Pattern

import handlers.ShowAdCallback
import app.callback.DownloadRequestCallback
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion
import config.RemoteConfig
import x8.AppSettings
import wallpaper.VideoWallpaperService

import kotlin.coroutines.Continuation
import kotlin.math.absoluteValue

/**
 * Subclasses supply applyTypeface and onFocusChanged; every helper below sits in the companion and
 * needs no instance.
 */
abstract class AdManager {

    companion object {
        /**
         * Null until the first snapValue call builds it, then reused. It is public and mutable,
         * and snapValue feeds its output to Float.parseFloat, so any replacement must write '.' as
         * the decimal separator.
         */
        var DECIMAL_FORMAT: DecimalFormat? = null

        /**
         * Clamps value into 0..max first, then returns it unchanged when it is an exact multiple
         * of step; value 7.5, step 0.5, max 5 clamps to 5.0, which is a multiple, so 5.0 is
         * returned.
         */
        fun clampStep(value: Float, step: Float, max: Int): Float {
            var clamped = if (value < 0f) 0f else value
            val maxValue = max.toFloat()
            if (clamped > maxValue) {
                clamped = maxValue
            }
            if (clamped % step == 0f) {
                return clamped
            }
            return step
        }

        /**
         * Directions are View.FOCUS_LEFT, UP, RIGHT and DOWN. Any other value throws.
         * True when target lies further along direction than source on both edges.
         */
        fun isFocusBeyond(direction: Int, source: Rect, target: Rect): Boolean {
            // Default answer for every direction whose test fails; the checks test LEFT first,
            // then UP, RIGHT and DOWN, and only a value matching none of them throws.
            val result = false
            if (direction != View.FOCUS_LEFT) {
                if (direction != View.FOCUS_UP) {
                    if (direction != View.FOCUS_RIGHT) {
                        if (direction != View.FOCUS_DOWN) {
                            throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                        } else if ((source.top < target.top || source.bottom <= target.top) && source.bottom < target.bottom) {
                            return true
                        }
                    } else if ((source.left < target.left || source.right <= target.left) && source.right < target.right) {
                        // RIGHT applies the DOWN test on the horizontal axis, using left and right
                        // edges.
                        return true
                    }
                    return result
                }
                // UP mirrors DOWN: target's bottom must lie above source's bottom (or source must
                // start at or below it), and its top must be above source's top.
                if ((source.bottom > target.bottom || source.top >= target.bottom) && source.top > target.top) {
                    return true
                }
                return result
            } else if ((source.right > target.right || source.left >= target.right) && source.left > target.left) {
                return true
            }
            return result
        }
        /**
         * The test-ads key wins only when the A/B flag is on and the configured test version
         * equals the literal below, ignoring case; otherwise the partner key is used. Every branch
         * asks RemoteConfig.getInstance() afresh.
         */
        @JvmStatic
        fun getAdsName(): String {
            return if (RemoteConfig.getInstance().getBoolean("ab_test_ads_enable") && RemoteConfig.getInstance()
                    .getString("app_version_test_ads").equals("1.13", ignoreCase = true)
            ) {
                RemoteConfig.getInstance().getString("ads_name_for_test_ads")
            } else {
                RemoteConfig.getInstance().getString("v_u_f_appdl_partner_ad")
            }
        }
        /**
         * Measures misalignment across the search axis: horizontal moves compare vertical centres
         * and vertical moves compare horizontal ones, using integer halves; source top 0 height
         * 100 (centre 50) against target top 80 height 40 (centre 100) gives 50.
         */
        fun getCenterDistance(direction: Int, source: Rect, target: Rect): Int {
            return if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
                (source.top + source.height() / 2 - (target.top + target.height() / 2)).absoluteValue
            } else if (direction == View.FOCUS_UP || direction == View.FOCUS_DOWN) {
                (source.left + source.width() / 2 - (target.left + target.width() / 2)).absoluteValue
            } else {
                throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Distance from source's leading edge to target's facing edge along direction, floored at
         * 0 so overlapping rectangles score 0; for RIGHT, source right 100 against target left 130
         * gives 30, and against left 90 gives 0 rather than -10.
         */
        fun getGapInDirection(direction: Int, source: Rect, target: Rect): Int {
            val edge: Int
            return (if (direction != View.FOCUS_LEFT) {
                if (direction != View.FOCUS_UP) {
                    if (direction != View.FOCUS_RIGHT) {
                        if (direction != View.FOCUS_DOWN) {
                            throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                        }
                        edge = target.top
                        edge - source.bottom
                    } else {
                        edge = target.left
                        edge - source.right
                    }
                } else {
                    edge = source.top
                    edge - target.bottom
                }
            } else {
                edge = source.left
                edge - target.right
            }).coerceAtLeast(0)
        }

        /**
         * Tests only overlap on the axis across direction: LEFT and RIGHT need the vertical spans
         * to meet, UP and DOWN the horizontal spans, and touching edges count; source top 0 bottom
         * 100 with target top 100 bottom 200 returns true for RIGHT.
         */
        fun isInDirection(direction: Int, source: Rect, target: Rect): Boolean {
            val result = false
            if (direction != View.FOCUS_LEFT) {
                if (direction != View.FOCUS_UP) {
                    if (direction != View.FOCUS_RIGHT) {
                        if (direction != View.FOCUS_DOWN) {
                            throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                        }
                        // DOWN fails only when target lies wholly left or wholly right of source.
                        if (target.right < source.left || target.left > source.right) {
                            return result
                        }
                    } else if (target.bottom < source.top || target.top > source.bottom) {
                        // RIGHT fails only when target lies wholly above or wholly below source.
                        return result
                    }
                    return true
                }
                // UP uses the same horizontal-span test as DOWN.
                if (target.right < source.left || target.left > source.right) {
                    return result
                }
                return true
            } else if (target.bottom < source.top || target.top > source.bottom) {
                return result
            } else {
                return true
            }
        }

        // Rating at x: the stars before this one plus the part of this one, rounded to step
        fun snapValue(view: RatingStarView, step: Float, x: Float): Float {
            // Built once with English symbols and a '.' separator so its text parses with
            // Float.parseFloat whatever the default locale; the #.## pattern keeps at most two
            // decimals.
            if (DECIMAL_FORMAT == null) {
                var decimalFormatSymbols: DecimalFormatSymbols = DecimalFormatSymbols(
                    Locale.ENGLISH
                )
                decimalFormatSymbols.setDecimalSeparator('.')
                DECIMAL_FORMAT = DecimalFormat("#.##", decimalFormatSymbols)
            }
            var decimalFormat = DECIMAL_FORMAT!!
            // Share of this star lying left of x; nothing clamps it, so an x outside the view
            // gives a value below 0 or above 1.
            var fraction = (x - view.left) / view.width
            // The share is cut to two decimals, then rounded to the nearest multiple of step; left
            // 100, width 50 and x 130 give 0.6, and step 0.5 gives round(1.2) * 0.5 = 0.5.
            val snapped = Math.round(java.lang.Float.parseFloat(decimalFormat.format(fraction.toDouble())) / step) * step
            // tag must hold the star's Int position or the cast throws; tag 3 with snapped 0.5
            // gives 3 - (1 - 0.5) = 2.5, again cut to two decimals.
            return java.lang.Float.parseFloat(
                decimalFormat.format(((view.tag as Int) - (1.0f - snapped)).toDouble())
            )
        }
        /**
         * Delegates to TimeUnit.convert, which truncates toward zero and saturates at the Long
         * limits; 1500 milliseconds to seconds gives 1.
         */
        fun convertTime(duration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
            return targetUnit.toTimeUnit().convert(duration, sourceUnit.toTimeUnit())
        }
        fun collectWithDefaults(job: Job, onCancelling: Boolean, handler: CompletionHandler, mask: Int): DisposableHandle {
            // Bit 1 of mask resets onCancelling to false, bit 2 sets invokeImmediately
            val cancelling = if ((mask and 1) != 0) false else onCancelling
            val invokeImmediately = (mask and 2) != 0
            // The returned handle unregisters handler when it is disposed; mask 3 passes
            // onCancelling false and invokeImmediately true.
            return job.invokeOnCompletion(cancelling, invokeImmediately, handler)
        }
        /**
         * With no cause, a failing close throws to the caller. With a cause, the close error is
         * added to cause as suppressed and swallowed, so the caller can rethrow the original. A
         * null closeable does nothing.
         */
        fun closeQuietly(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                } catch (closeError: Throwable) {
                    cause.addSuppressed(closeError)
                }
            }
        }
        fun <K, V> LinkedHashMap<K, V>.toSingletonMap(): Map<K, V> {
            // Takes the first entry in insertion order and drops the rest; an empty map throws
            // NoSuchElementException from next(). The result is an immutable one-entry map.
            val first = this.entries.iterator().next()
            return Collections.singletonMap(first.key, first.value)
        }

        /**
         * Resumes continuation with the task's outcome, either directly or, when undispatched, by
         * calling the wrapped delegate on the current thread under the coroutine's thread-context
         * elements.
         */
        fun dispatchResume(task: DispatchedTask<Any?>, continuation: Continuation<Any?>, undispatched: Boolean) {
            var completion: UndispatchedCoroutine<*>?
            val state = task.takeState()
            val exception = task.getExceptionalResult(state)
            // An exceptional state becomes Result.failure; anything else becomes Result.success of
            // the extracted value.
            val result = if (exception != null) Result.failure(exception) else Result.success(task.getSuccessfulResult<Any?>(state))
            if (undispatched) {
                // Undispatched mode requires a DispatchedContinuation; any other continuation
                // fails this cast with ClassCastException.
                val dispatched = continuation as DispatchedContinuation
                val delegate = dispatched.continuation
                val context = delegate.context
                val threadState: Any? = updateThreadContext(context, dispatched.countOrElement)
                // NO_THREAD_ELEMENTS means nothing was installed, so there is no undispatched
                // completion to consult.
                if (threadState != NO_THREAD_ELEMENTS) {
                    completion = delegate.updateUndispatchedCompletion(context, threadState)
                } else {
                    completion = null
                }
                try {
                    delegate.resumeWith(result)
                    // The context is restored here unless an undispatched completion exists and
                    // its clearThreadContext returns false, which leaves the restore to that
                    // completion.
                    if (completion == null || completion.clearThreadContext()) {
                        restoreThreadContext(context, threadState)
                    }
                } catch (error: Throwable) {
                    // The same restore rule runs when resumeWith throws, before the error is
                    // rethrown, so the thread's context is restored on failure as well.
                    if (completion == null || completion.clearThreadContext()) {
                        restoreThreadContext(context, threadState)
                    }
                    throw error
                }
            } else {
                // In the default path, the continuation's own resumeWith decides how and where to
                // resume.
                continuation.resumeWith(result)
            }
        }
        /**
         * CompletedExceptionally becomes a failure built from its cause; any other value a
         * success.
         */
        @JvmName("unwrapResult")
        fun unwrapResult(value: Any?): Result<Any?> = if (value is CompletedExceptionally) {
            Result.failure(value.cause)
        } else {
            Result.success(value)
        }

        fun isActiveState(state: Int): Boolean = state == 1 || state == 2

        // Capacity for a hash map that holds expectedSize entries
        fun computeCapacity(expectedSize: Int): Int {
            var capacity = expectedSize
            if (capacity >= 0) {
                if (capacity < 3) {
                    capacity++
                } else if (capacity < 1073741824) {
                    capacity = (capacity / 0.75f + 1.0f).toInt()
                } else {
                    capacity = Int.MAX_VALUE
                }
            }
            return capacity
        }

        /**
         * Can return true only when rect1 overlaps the source across the search axis and rect2
         * does not; if both do, neither does, or only rect2 does, the result is false.
         */
        fun isBetterCandidate(direction: Int, source: Rect, rect1: Rect, rect2: Rect): Boolean {
            val inDirection1 = isInDirection(direction, source, rect1)
            val inDirection2 = isInDirection(direction, source, rect2)
            if (!inDirection2 && inDirection1) {
                // True when rect2 is not wholly past the source edge in direction, e.g. for DOWN
                // when rect2's top is above source's bottom; rect1 then wins outright.
                val overlapsSecond = when (direction) {
                    View.FOCUS_LEFT -> source.left < rect2.right
                    View.FOCUS_UP -> source.top < rect2.bottom
                    View.FOCUS_RIGHT -> source.right > rect2.left
                    View.FOCUS_DOWN -> source.bottom > rect2.top
                    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
                if (overlapsSecond) {
                    return true
                }
                // For UP and DOWN, rect1 wins only if its gap is smaller than rect2's far-edge
                // distance (taken as at least 1); LEFT and RIGHT skip this block and return true.
                if (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) {
                    val gapInDirection = getGapInDirection(direction, source, rect1)
                    val farEdgeDistance = when (direction) {
                        View.FOCUS_LEFT -> source.left - rect2.left
                        View.FOCUS_UP -> source.top - rect2.top
                        View.FOCUS_RIGHT -> rect2.right - source.right
                        View.FOCUS_DOWN -> rect2.bottom - source.bottom
                        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                    }
                    // DOWN example: source bottom 100 and rect1 top 120 give a gap of 20; rect2
                    // bottom 200 gives 100, so 20 < 100 and rect1 wins. A far-edge distance of 0
                    // or less still lets only a gap of 0 win.
                    return gapInDirection < Math.max(1, farEdgeDistance)
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun extractFirstUrl(text: String): String {
            var link = text

            // Limit 2 splits only at the first match, so any later "http" stays inside the second
            // part; the matched "http" is dropped by split and added back below, keeping both http
            // and https schemes.
            var splitUrl: Array<String> = Pattern.compile("http").split(link.trim(), 2)
            AppLog.log("PARSE_LIK_REQ", "https.length    ${splitUrl.size}")
            if (splitUrl.size > 1) {
                link = "http" + splitUrl[1]
                AppLog.log("PARSE_LIK_REQ", "str 111   $link")
            } else {
                // Without a match, link is still the original, untrimmed text.
                AppLog.log("PARSE_LIK_REQ", "str  222   $link")
            }


            // Cuts only at single spaces; tabs and newlines are not separators.
            var tokens: Array<String> = Pattern.compile(" ").split(link)
            AppLog.log("PARSE_LIK_REQ", "splitStr.length    ${tokens.size}")

            var answer = tokens[0]
            AppLog.log("PARSE_LIK_REQ", "answer    $answer")

            return answer
        }
        /**
         * A missing file returns silently. Only IOException is caught, giving a failure toast and
         * a log line, while other exceptions reach the caller. The application context is used,
         * and use closes the stream after setStream.
         */
        @JvmStatic
        fun setWallpaperFromFile(filePath: String) {
            val wallpaperFile = File(filePath)
            if (!wallpaperFile.exists()) {
                return
            }

            val context = App.context
            try {
                // Get the WallpaperManager instance
                val wallpaperManager = WallpaperManager.getInstance(context)

                // Set the image as wallpaper
                context.contentResolver.openInputStream(Uri.fromFile(wallpaperFile)).use { wallpaperManager.setStream(it) }

                // Show a message to indicate success
                Toast.makeText(context, "Wallpaper set successfully", Toast.LENGTH_SHORT).show()
            } catch (e: IOException) {
                e.printStackTrace()
                Toast.makeText(context, "Failed to set wallpaper", Toast.LENGTH_SHORT).show()
                Log.e("WallpaperUtil", "222 Failed to set wallpaper: ${e.message}")
            }
        }

        // Set wallpaper from a frame of a video
        @JvmStatic
        fun setVideoWallpaper(context: Context?, videoPath: String?) {
            if (videoPath == null) return
            val videoFile = File(videoPath)
            if (!videoFile.exists()) {
                return
            }

            // Use MediaMetadataRetriever to extract a frame from the video
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(context, Uri.fromFile(videoFile))

                // Get a frame from the video to set as wallpaper (using getFrameAtTime)
                val bitmap = retriever.getFrameAtTime()

                // Set the frame as the wallpaper
                val wallpaperManager = WallpaperManager.getInstance(context)
                // Installs one still bitmap taken from the video, so the wallpaper does not play
                // it.
                wallpaperManager.setBitmap(bitmap)

                // Show a message to indicate success
                Toast.makeText(context, "Wallpaper set successfully", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                Log.e("WallpaperUtil", "Failed to set video as wallpaper: " + e.message)
            } finally {
                retriever.release()
            }
        }

        /**
         * Stores path under KEY_IS_API_POST_WALLPAPER with a synchronous commit before any launch,
         * so it is saved even when every launch fails. Four launches are tried in order, each only
         * after the previous one threw ActivityNotFoundException. The first that starts shows a
         * success toast and returns; if all four fail, the method ends silently.
         */
        @JvmStatic
        fun setLiveWallpaper(context: Context?, path: String) {
            val settings = AppSettings.getInstance()
            settings.editor.putString("KEY_IS_API_POST_WALLPAPER", path).commit()

            try {
                // context must be non-null: a !! here throws NullPointerException, which the
                // ActivityNotFoundException handlers do not catch.
                val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                intent.putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    ComponentName(context!!, VideoWallpaperService::class.java)
                )
                context!!.startActivity(intent)
                Toast.makeText(context, "Wallpaper set successfully", Toast.LENGTH_SHORT).show()
                return
            } catch (ignored: ActivityNotFoundException) {
                // The second attempt names the service by the application's package name rather
                // than by class reference.
                val packageName = App.context.packageName
                try {
                    // Use application package name to get the wallpaper service class
                    val liveWallpaperComponentName = ComponentName(packageName, "$packageName.VideoWallpaperService")
                    val liveWallpaperIntent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                    liveWallpaperIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, liveWallpaperComponentName)
                    context!!.startActivity(liveWallpaperIntent)
                    Toast.makeText(context, "Wallpaper set successfully", Toast.LENGTH_SHORT).show()
                    return
                } catch (e: ActivityNotFoundException) {
                    // The third attempt opens the system live wallpaper chooser without
                    // preselecting a service.
                    try {
                        // Fallback to the chooser intent if service component isn't found
                        context!!.startActivity(Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER))
                        Toast.makeText(context, "Wallpaper set successfully", Toast.LENGTH_SHORT).show()
                        return
                    } catch (e2: ActivityNotFoundException) {
                        // The last attempt fires a bare custom action, and its failure is
                        // swallowed.
                        try {
                            // Final fallback to some custom action (e.g., Nook's CHANGE_WALLPAPER)
                            val nookWallpaperIntent = Intent()
                            nookWallpaperIntent.action = "com.bn.nook.CHANGE_WALLPAPER"
                            context!!.startActivity(nookWallpaperIntent)
                            Toast.makeText(context, "Wallpaper set successfully", Toast.LENGTH_SHORT).show()
                            return
                        } catch (e3: ActivityNotFoundException) {
                        }
                    }
                }
            }
        }


        /**
         * When the configured network is google (any case) and the admob interstitial flag is on,
         * the callback goes to Ads.showBigBanner and the method returns. Otherwise, or if that
         * branch throws, downloads start at once through the callback's receiver.
         */
        @JvmStatic
        fun showInterstitial(activity: MainActivity?, callback: ShowAdCallback) {
            Log.d("AD_HELPER_LOG", "showInterstitial: ")
            val adsName = getAdsName()
            Log.d("AD_HELPER_LOG", "showInterstitial  name: $adsName")
            if (adsName.equals("google", ignoreCase = true)) {
                try {
                    // An exception from the flag read or the show call is only printed, and
                    // control falls through to the direct download start below.
                    if (RemoteConfig.getInstance().getBoolean("admob_interstitial_enable")) {
                        Ads.showBigBanner(activity, callback)
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Type 8 carries a DialogManager receiver. Other types carry a DownloadRequestCallback
            // whose target is one. payload must be an ArrayList.
            when (callback.type) {
                // Each cast throws ClassCastException if the receiver, target or payload has
                // another type.
                8 -> (callback.receiver as DialogManager).startDownloads(
                    callback.payload as ArrayList<Any?>
                )
                else -> ((callback.receiver as DownloadRequestCallback).target as DialogManager).startDownloads(
                    callback.payload as ArrayList<Any?>
                )
            }
        }

    }

    abstract fun applyTypeface(typeface: Typeface?, synchronous: Boolean)
    abstract fun onFocusChanged(code: Int)
}
