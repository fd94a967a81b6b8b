/*
 * Groups unrelated top-level helpers under one JVM class: ad limits and native ad display,
 * drawable loading, PSSH box parsing, Bundle building, a byte POST, gated logging, CSS colour
 * text, and little-endian and deflate byte handling. They share no state except the flags a and b;
 * b is cleared and read only by loadDrawable. Bad input mostly yields null, -1 or a fallback,
 * while bundleOf, inflateEntry and t throw.
 */
@file:JvmName("Helpers")

package com.bumptech.glide

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.view.View
import androidx.fragment.app.FragmentActivity
import adconfig.AdPlacement
import adconfig.ConfigProvider
import listeners.NativeAd
import app.ads.AdManager
import app.ads.NativeAdBinder
import com.veltelix.ads.NativeAdView
import androidx.core.content.ContextCompat
import java.nio.ByteBuffer
import nativeloading.NativeLoader
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.res.ResourcesCompat
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.UUID
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater
import org.json.JSONException

/** Enables the "JsBridge2" log output. */
@JvmField
var a = false

/**
 * Caps the ad limit by the heap memory (in MB) that is still free or can still be allocated.
 */
fun adLimitByMemory(defaultAdLimitByMemory: Int, context: Context?): Long {
	val limit = if(context != null) {
		val runtime = Runtime.getRuntime()
		// Integer division makes every figure whole megabytes, so less than 1 MB counts as 0.
		val freeMemory = runtime.freeMemory() / (1024L * 1024L)
		val totalMemory = runtime.totalMemory() / (1024L * 1024L)
		// maxMemory is the heap ceiling, totalMemory the heap reserved so far, and freeMemory the
		// unused part of that reserve.
		val maxMemory = runtime.maxMemory() / (1024L * 1024L)
		// Heap the runtime may still grow into, in MB; zero or less means the heap is already at
		// its maximum size.
		val availableMemory = maxMemory - totalMemory

		// With no room to grow, only free memory counts, in three bands: 2 MB or less gives 1, 3
		// to 10 MB gives at most 10, and above that each 2 MB adds 10.
		if(availableMemory <= 0) {
			if(freeMemory > 2) {
				if(freeMemory <= 10) {
					// A default under 10 still wins; for example, a default of 5 gives 5.
					Math.min(defaultAdLimitByMemory, 10).toLong()
				} else {
					// Each free MB allows ten ads, capped by the default. For example, 40 MB free
					// gives 20 * 10 = 200.
					Math.min((freeMemory / 2L) * 10L, defaultAdLimitByMemory.toLong())
				}
			} else {
				// At 2 MB or less, one ad is still allowed, so the result is never zero.
				1L
			}
		} else {
			// Keeps 10 MB in reserve and counts half of the rest. For example, 8 MB free and 100
			// MB growable gives (108 - 10) / 2 = 49, so the limit is min(490, default).
			val ramSize = (freeMemory + availableMemory - 10) / 2
			// ramSize uses the same bands. For example, 4 MB free and 12 MB growable give (16 -
			// 10) / 2 = 3, so the limit is min(default, 10), while 6 MB in all gives -2 and so 1.
			if(ramSize > 2) {
				if(ramSize <= 10) {
					Math.min(defaultAdLimitByMemory, 10).toLong()
				} else {
					// For example, ramSize 60 gives 600, which a default of 300 caps to 300.
					Math.min(ramSize * 10L, defaultAdLimitByMemory.toLong())
				}
			} else {
				1L
			}
		}
	} else {
		// Without a context, no memory check is made and the default passes through unchanged.
		defaultAdLimitByMemory.toLong()
	}
	Log.d("TAG::", "ad limit by memory:$limit")
	return limit
}

/** Cleared once the themed drawable lookup in [q] fails with a missing class. */
@JvmField
@Volatile
var b = true

/**
 * Shows a ready native ad for [placementId], or loads one from the configured ad unit
 * and hides [adContainer] when nothing can be shown.
 */
fun loadAndShowNative(
	activity: FragmentActivity,
	adContainer: NativeAdView,
	placementId: String,
	nativeAdLayout: Int?,
) {
	// The AdManager singleton is built from the first calling activity; later calls reuse it
	// whatever activity they pass.
	if(AdManager.instance == null) {
		AdManager.instance = AdManager(activity)
	}
	val adManager: AdManager = AdManager.instance!!
	// A caller's layout is set first, so a layout found in the config below replaces it.
	nativeAdLayout?.let {
		adContainer.setAdmobTemplateType(it)
	}

	// A ready ad is shown directly and nothing is loaded or preloaded.
	if(adManager.isNativeReady(placementId)) {
		adManager.showNative(
			activity, adContainer, placementId
		)
	} else {
		val nativeAdsManager: NativeLoader = adManager.nativeManager
		val adsConfig = ConfigProvider.getInstance(activity).getConfig()
		val configEvent = adsConfig?.placements?.get(placementId)
		// A missing config or placement counts as disabled with no unit, which hides the
		// container.
		val isEnableAd = configEvent?.enabled ?: false
		val adUnit = configEvent?.adUnit ?: ""

		if(isEnableAd && adUnit.isNotEmpty()) {
			Log.d(
				"TAG::",
				"loadAndShowNative: " + adUnit
			)
			val loadConfig = ConfigProvider.getInstance(activity).getConfig()
			// isAdsEnabled is checked as well as the placement's flag, so either being off hides
			// the container.
			if(ConfigProvider.getInstance(activity).isAdsEnabled() && loadConfig != null) {
				val adsGroup = loadConfig.adGroups
				// adUnit names a group in adGroups, and that group's placements are the candidate
				// units.
				val adsPlacement = if(adUnit.isNotEmpty() && adsGroup != null && adsGroup.containsKey(
						adUnit
					)
				) adsGroup[adUnit] else null
				if(adsPlacement == null) {
					adContainer.setVisibility(View.GONE)
				} else {
					// A new list is made from the group, and that copy goes to the loader's
					// binder.
					val listFilterPlacement: List<AdPlacement> = ArrayList(adsPlacement)
					// This return also skips the preload below.
					if(
						listFilterPlacement.isEmpty() || !listFilterPlacement.any {
							it.enabled
						}
					) {
						adContainer.setVisibility(View.GONE)
						return
					} else {
						adContainer.setVisibility(View.VISIBLE)
					}

					// The name in layoutConfig wins over the placement's own layoutName.
					val nativeLayoutName = configEvent?.layoutConfig?.layoutName ?: configEvent?.layoutName
					var layoutId = p(
						activity,
						nativeLayoutName
					)
					// p returns -1 for no name and getIdentifier returns 0 for an unknown one, so
					// only a real id replaces the layout.
					if(layoutId > 0)
						adContainer.setAdmobTemplateType(layoutId)
					adContainer.setUpNativeConfig(configEvent)

					// selectPlacement picks the unit to load from the copied list; the binder gets
					// both the list and the pick, along with the manager and activity.
					val placementFallback: AdPlacement? =
						nativeAdsManager.selectPlacement(listFilterPlacement)
					if(placementFallback == null) {
						adContainer.setVisibility(View.GONE)
					} else {
						// createLoader can give null for a unit it cannot build a loader for,
						// which hides the container.
						val loader: NativeAd? = NativeLoader.createLoader(placementFallback)
						if(loader == null)
							adContainer.setVisibility(View.GONE)
						else {
							loader.load(
								activity,
								NativeAdBinder(
									adContainer,
									listFilterPlacement,
									placementFallback,
									nativeAdsManager,
									activity
								)
							)
						}
					}
					// The preload runs even when no placement or loader was found and the
					// container was hidden.
					nativeAdsManager.preload(
						activity,
						placementId,
						null
					)
				}
			} else {
				adContainer.setVisibility(View.GONE)
			}
		} else {
			adContainer.setVisibility(View.GONE)
		}
	}
}

/** Returns the id of the layout resource named [layoutName], or -1. */
fun p(context: Context, layoutName: String?): Int {
	// A null or empty name skips the lookup, and an exception from it is swallowed, so both give
	// -1.
	if(!layoutName.isNullOrEmpty()) {
		try {
			val resources = context.resources
			// Returns 0 when no layout has this name.
			return resources.getIdentifier(
				layoutName,
				"layout",
				context.packageName
			)
		} catch(ignored: Exception) {
		}
	}
	return -1
}

/** Loads a drawable from [resourcesContext], falling back when the themed lookup fails. */
fun loadDrawable(
	callerContext: Context, resourcesContext: Context, drawableResourceId: Int, callerTheme: Resources.Theme?
): Drawable? {
	// The themed lookup through q runs while b is set. An IllegalStateException either rethrows or
	// falls back to ContextCompat, and every other path ends in ResourcesCompat with the caller's
	// theme or the resources context's own.
	try {
		// Once b is cleared, every later call in the process skips the themed lookup.
		if(b) {
			return q(
				resourcesContext, drawableResourceId, callerTheme
			)
		}
	} catch(ignored: NoClassDefFoundError) {
		// This call then falls through to ResourcesCompat below.
		b = false
	} catch(e: IllegalStateException) {
		// The exception is rethrown only when the resources belong to the caller's own package;
		// otherwise a plain lookup is used.
		return if(callerContext.packageName == resourcesContext.packageName) throw e
		else ContextCompat.getDrawable(
			resourcesContext, drawableResourceId
		)
	} catch(ignored: Resources.NotFoundException) {
	}
	// A NotFoundException from the themed lookup also ends up here.
	val theme: Resources.Theme = if(callerTheme != null) callerTheme else resourcesContext.theme
	val resources = resourcesContext.resources
	return ResourcesCompat.getDrawable(
		resources, drawableResourceId, theme
	)
}

/** Loads a drawable, wrapping [context] with [theme] when one is given. */
fun q(context: Context, id: Int, theme: Resources.Theme?): Drawable? {
	// Without a theme the context is used as given; with one, drawables load through a
	// ContextThemeWrapper carrying that theme.
	val resultContext = if(theme == null) context else ContextThemeWrapper(
		context,
		theme
	).also {
		// Resources resolved through the wrapper then use the theme's configuration.
		it.applyOverrideConfiguration(theme.resources.configuration)
	}
	return ContextCompat.getDrawable(
		resultContext, id
	)
}

/**
 * Returns the data contained in a PSSH atom for a given UUID. The PSSH atom is assumed to contain
 * only PSSH boxes.
 *
 * @param psshAtom The PSSH atom.
 * @param uuid The required UUID.
 * @return The PSSH atom's data for the required UUID, or null if the PSSH atom doesn't contain
 * data for the required UUID.
 */
fun s(
	psshAtom: ByteArray, uuid: UUID
): ByteArray? {
	// r gives the box's UUID, version and data; a box that fails to parse returns null before any
	// UUID check.
	val schemeData = r(psshAtom) ?: return null
	// A valid box for another scheme gives null, the same result as an invalid box.
	if(uuid != schemeData.first) {
		Log.w(
			TAG, "UUID mismatch. Expected: " + uuid + ", got: " + (schemeData.first) + "."
		)
		return null
	}
	return schemeData.third
}

/** Parses a PSSH atom into its UUID, version and data, or returns null if it is not valid. */
fun r(psshAtom: ByteArray): Triple<UUID, Int, ByteArray>? {
	// ByteBuffer reads big-endian by default, which matches the box's field order.
	val atom = ByteBuffer.wrap(psshAtom)
	if(atom.limit() < 32) {
		// PSSH boxes are 32 or more bytes.
		return null
	}
	atom.position( /* offset= */0)
	// For example, a 40-byte array whose first four bytes give 40 passes, since 36 bytes remain
	// after the size is read.
	val atomSize = atom.getInt()
	// The size field counts its own 4 bytes, so trailing or truncated input is rejected.
	if(atomSize != atom.remaining() + 4) {
		return null
	}
	val atomType = atom.getInt()
	// 0x70737368 is the 'pssh' box type.
	if(atomType != 1886614376) {
		return null
	}
	// Keeps only the version byte of the full-atom version-and-flags word.
	val atomVersion = (atom.getInt() ushr 24) and 0xFF
	if(atomVersion > 1) {
		Log.w(
			TAG, "Unsupported pssh version: $atomVersion"
		)
		return null
	}
	// The 16-byte system ID is read as two big-endian longs, its high and then its low half.
	val uuid = UUID(atom.getLong(), atom.getLong())
	// Version 1 boxes carry a list of 16-byte key ids before the data size; they are skipped, not
	// returned.
	if(atomVersion == 1) {
		val keyIdCount = atom.getInt()
		// A count that points past the end of the buffer makes position throw
		// IllegalArgumentException.
		atom.position(atom.position() + keyIdCount * 16)
	}
	// After version 0's 28 header bytes, a 32-byte box holds data size 0 and yields empty data.
	val dataSize = atom.getInt()
	// The data must fill the rest of the box exactly.
	if(dataSize != atom.remaining()) {
		return null
	}
	val data = ByteArray(dataSize)
	atom.get(data,  /* offset= */0, dataSize)
	return Triple(
		uuid, atomVersion, data
	)
}

/**
 * Log tag of s and r.
 */
private const val TAG = "PsshAtomUtil"

/** Builds a [Bundle] from the given key/value pairs. */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
	// The capacity is only a size hint; a repeated key keeps the last value.
	val bundle = Bundle(pairs.size)
	pairs.forEach { (key, value) ->
		when(value) {
			// The key exists after this, so containsKey reports it even though the value is null.
			null -> bundle.putString(
				key, null
			) // Any nullable type will suffice.

			// Scalars
			is Boolean -> bundle.putBoolean(
				key, value
			)
			is Byte -> bundle.putByte(
				key, value
			)
			is Char -> bundle.putChar(
				key, value
			)
			is Double -> bundle.putDouble(
				key, value
			)
			is Float -> bundle.putFloat(
				key, value
			)
			is Int -> bundle.putInt(
				key, value
			)
			is Long -> bundle.putLong(
				key, value
			)
			is Short -> bundle.putShort(
				key, value
			)

			// References
			is Bundle -> bundle.putBundle(
				key, value
			)
			is CharSequence -> bundle.putCharSequence(
				key, value
			)
			is Parcelable -> bundle.putParcelable(
				key, value
			)

			// Scalar arrays
			is BooleanArray -> bundle.putBooleanArray(
				key, value
			)
			is ByteArray -> bundle.putByteArray(
				key, value
			)
			is CharArray -> bundle.putCharArray(
				key, value
			)
			is DoubleArray -> bundle.putDoubleArray(
				key, value
			)
			is FloatArray -> bundle.putFloatArray(
				key, value
			)
			is IntArray -> bundle.putIntArray(
				key, value
			)
			is LongArray -> bundle.putLongArray(
				key, value
			)
			is ShortArray -> bundle.putShortArray(
				key, value
			)

			// Reference arrays
			is Array<*> -> {
				// Never null here, because the value is known to be an array.
				val componentType = value::class.java.componentType!!
				@Suppress("UNCHECKED_CAST") // Checked by reflection.
				when {
					// Parcelable is tested first, so elements that are both Parcelable and
					// CharSequence go into a Parcelable array.
					Parcelable::class.java.isAssignableFrom(
						componentType
					) -> {
						bundle.putParcelableArray(
							key, value as Array<Parcelable>
						)
					}
					// String is tested before CharSequence so String arrays keep their
					// String-array type in the bundle.
					String::class.java.isAssignableFrom(
						componentType
					) -> {
						bundle.putStringArray(
							key, value as Array<String>
						)
					}
					CharSequence::class.java.isAssignableFrom(
						componentType
					) -> {
						bundle.putCharSequenceArray(
							key, value as Array<CharSequence>
						)
					}
					// Any other serializable element type stores the whole array as one
					// serializable value.
					Serializable::class.java.isAssignableFrom(
						componentType
					) -> {
						// For example, an Array<Int> has Integer elements, which are Serializable,
						// so it is stored here.
						bundle.putSerializable(
							key, value
						)
					}
					else -> {
						// Element types matching no test, such as Any, throw with the type and key
						// in the message.
						val valueType = componentType.canonicalName
						throw IllegalArgumentException("Illegal value array type $valueType for key \"$key\"")
					}
				}
			}

			// Last resort. Also we must check this after Array<*> as all arrays are serializable.
			is Serializable -> bundle.putSerializable(
				key, value
			)
			is IBinder -> bundle.putBinder(
				key, value
			)
			is Size -> bundle.putSize(
				key, value
			)
			is SizeF -> bundle.putSizeF(
				key, value
			)
			else -> {
				// IBinder, Size and SizeF come after Serializable, so a value of these types that
				// is also Serializable is stored as Serializable; anything else throws.
				val valueType = value::class.java.canonicalName
				throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
			}
		}
	}
	return bundle
}

@JvmField
var c_4 = false

/** POSTs [bytes] to [url] and returns the response body, or null on any failure. */
fun f(
	url: String?, bytes: ByteArray?
): ByteArray? {
	var httpURL: URL? = null
	try {
		// A bad or null url leaves httpURL null, so the !! below throws into the catch and the
		// call returns null.
		httpURL = URL(url)
	} catch(ignore: Throwable) {
	}
	try {
		// The result of the protocol check is not used; every URL is opened the same way.
		"https" == httpURL!!.protocol.lowercase()
		// The cast fails for a URL whose scheme is not HTTP or HTTPS, and the catch turns that
		// into null.
		val conn = httpURL.openConnection() as HttpURLConnection
		conn.setRequestProperty(
			"Content-Type", "application/octet-stream"
		)
		// Connecting may wait 10 seconds and each read 5, on the calling thread; on Android's main
		// thread the network call throws, which the catch also turns into null.
		conn.connectTimeout = 10000
		conn.readTimeout = 5000
		conn.doOutput = true
		conn.requestMethod = "POST"
		val outputStream = conn.outputStream
		// A null bytes makes write throw, and the call returns null.
		outputStream.write(bytes)
		outputStream.flush()
		// Any status other than 200 returns null without reading the body.
		if(conn.responseCode == 200) {
			val `is` = conn.inputStream as InputStream
			val baos = ByteArrayOutputStream()
			// The body is copied in 1024-byte chunks until read returns -1.
			val buffer = ByteArray(1024)
			var length: Int
			while((`is`.read(
					buffer, 0, buffer.size
				).also {
					length = it
				}) != -1) {
				baos.write(
					buffer, 0, length
				)
			}
			return baos.toByteArray()
		}
	} catch(e: Throwable) {
	}
	return null
}

private val logTag = "JsBridge2"

/** Logs [msg] at info level when [a] is set. */
fun c(msg: String?) {
	// With a unset, nothing is logged and msg is not checked for null.
	if(a) {
		Log.i(
			logTag, msg!!
		)
	}
}

/** Logs [msg] and the stack trace of [e] when [a] is set. */
fun d(
	msg: String?, e: JSONException?
) {
	if(a) {
		// Two entries are written: the message with e attached, then the formatted stack trace of
		// e on its own.
		Log.e(
			logTag, msg, e
		)
		Log.e(
			logTag, "Stacktrace: " + Log.getStackTraceString(e)
		)
	}
}

/** Formats [color] as a CSS rgba() value. */
fun x(color: Int): String {
	// Locale.US keeps a dot as the decimal separator. For example, alpha 0x80 gives 128 / 255.0,
	// written as 0.502.
	return String.format(
		Locale.US,
		"rgba(%d,%d,%d,%.3f)",
		Color.red(color),
		Color.green(color),
		Color.blue(color),
		Color.alpha(color) / 255.0
	)
}

/** Writes the low two bytes of [v] in little endian order. */
@Throws(IOException::class)
fun z(out: ByteArrayOutputStream, v: Int) {
	// For example, v = 0x10034 writes 0x34 and then 0x00; higher bytes are dropped.
	y(
		out, v.toLong(), 2
	)
}

/** Writes the low [numBytes] bytes of [longValue] in little endian order. */
@Throws(IOException::class)
fun y(
	out: ByteArrayOutputStream, longValue: Long, numBytes: Int
) {
	val data = ByteArray(numBytes)
	for(i in 0 until numBytes) {
		// For example, 0x1234 with two bytes gives 0x34 and then 0x12.
		data[i] = (longValue shr i * 8 and 0xffL).toByte()
	}
	out.write(data)
}

/**
 * Compresses [bytes] with a [Deflater] at best speed.
 */
@Throws(IOException::class)
fun j(bytes: ByteArray): ByteArray {
	// The Deflater keeps its default zlib header and checksum, so the output is read back by an
	// Inflater in its default mode, such as the one in inflateEntry.
	val deflater = Deflater(Deflater.BEST_SPEED)
	val byteArrayStreamOutput = ByteArrayOutputStream()
	try {
		DeflaterOutputStream(
			byteArrayStreamOutput, deflater
		).use { gzipStream ->
			gzipStream.write(bytes)
		}
	} finally {
		// A Deflater passed in is not ended when the stream closes, so its native memory is freed
		// here.
		deflater.end()
	}
	// Read after use has closed the stream, so all compressed output has been written.
	return byteArrayStreamOutput.toByteArray()
}

/** Builds the selector ".s,.s *" for the class name [s]. */
fun k(s: String): String =
	buildString(s.length + s.length + 5) {
		// For example, s = x gives .x,.x * , which selects elements of that class and all their
		// descendants; the capacity is both copies of s plus the five fixed characters.
		append(".").append(s)
			.append(",.").append(s).append(" *")
	}


/**
 * Inflates [zdataOffset] compressed bytes from [stream] into a buffer of [inflatedSize] bytes.
 */
@Throws(IOException::class)
fun inflateEntry(stream: FileInputStream, zdataOffset: Int, inflatedSize: Int): ByteArray {
	// The default Inflater expects zlib-wrapped input, such as the output of j.
	val inflater = Inflater()
	try {
		// The buffer always has inflatedSize bytes; when the data inflates to fewer, the rest
		// stays zero and is still returned.
		val uncompressedData = ByteArray(inflatedSize)
		val streamBuffer = ByteArray(2048)
		var totalUncompressedBytesWritten = 0
		var totalBytesRead = 0
		// Stops at the end of the compressed stream or once zdataOffset input bytes have been
		// consumed, whichever comes first.
		while(!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < zdataOffset) {
			// Each read takes at most 2048 bytes and never more than remain before zdataOffset, so
			// no byte past the compressed data leaves the stream.
			val chunkLength = stream.read(streamBuffer, 0, minOf(streamBuffer.size, zdataOffset - totalBytesRead))
			if(chunkLength < 0) {
				throw IllegalStateException("Invalid zip data. Stream ended after $totalBytesRead bytes. Expected $zdataOffset bytes")
			}
			inflater.setInput(
				streamBuffer, 0, chunkLength
			)
			try {
				totalUncompressedBytesWritten += inflater.inflate(
					uncompressedData,
					totalUncompressedBytesWritten,
					inflatedSize - totalUncompressedBytesWritten
				)
				// Counts input bytes read, not output bytes, so a read that runs past zdataOffset
				// makes the check below fail.
				totalBytesRead += chunkLength
			} catch(e: DataFormatException) {
				// Corrupt data surfaces as IllegalStateException with the DataFormatException's
				// message.
				throw IllegalStateException(e.message)
			}
		}
		// The compressed data must end exactly at zdataOffset bytes.
		if(totalBytesRead != zdataOffset) {
			throw IllegalStateException("Didn't read enough bytes during decompression. expected=$zdataOffset actual=$totalBytesRead")
		}
		// Input ran out before the compressed stream ended.
		if(!inflater.finished()) {
			throw IllegalStateException("Inflater did not finish")
		}
		return uncompressedData
	} finally {
		// end frees the inflater's native memory on the return and on every throw.
		inflater.end()
	}
}

/**
 * Reads [n] bytes from the stream and interprets it as a little endian integer
 */
@Throws(IOException::class)
fun v(n: Int, stream: InputStream): Long {
	// Kotlin masks Long shift counts to six bits, so only n from 0 to 8 gives the little-endian
	// value; a ninth byte would land on bit 0 again.
	val bytes = t(n, stream)
	var number: Long = 0
	for(i in 0 until n) {
		// For example, bytes 0x01 and 0x02 give 0x0201 = 513.
		number += ((bytes[i].toInt() and 0xff).toLong() shl i * 8)
	}
	return number
}

/**
 * Reads exactly `n` bytes from the stream
 */
@Throws(IOException::class)
fun t(n: Int, stream: InputStream): ByteArray {
	// A negative n throws NegativeArraySizeException here.
	val bytes = ByteArray(n)
	var bytesRead = 0
	// read may return fewer bytes than asked, so it is repeated until n bytes arrive; end of
	// stream throws. n = 0 returns an empty array.
	while(bytesRead < n) {
		val chunkSize = stream.read(
			bytes, bytesRead, n - bytesRead
		)
		if(chunkSize < 0) {
			throw IllegalStateException("Not enough bytes to read: $n")
		}
		// A read of 0 leaves bytesRead unchanged, and the loop asks again.
		bytesRead += chunkSize
	}
	return bytes
}
