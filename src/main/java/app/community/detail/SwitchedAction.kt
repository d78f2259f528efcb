/*
 * Bundles many unrelated no-argument actions behind one callback type, chosen by an integer
 * switch. Each branch casts the shared target to the type it expects and either calls one method
 * and returns Unit or returns a computed value. The largest branch scans a class loader for
 * classpath roots. It opens every manifest-bearing jar and reads its zip end record, its optional
 * zip64 record and its central directory into an entry index.
 */
package app.community.detail

import android.app.Activity
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.util.Log
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.f0
import app.auth.googleid.ChunkList
import app.auth.googleid.LiteralChunk
import app.coroutines5.ConfirmDeliveryContinuation
import app.coroutines5.EmissionBuffer
import app.coroutines5.LoadKind
import app.coroutines5.PagingDataEmission
import app.coroutines5.RefreshEmission
import app.database.mapping.DbOpenHelper
import app.database.mapping.OpenHelperConfig
import app.fsio.BufferedReadSource
import app.fsio.ZipArchiveFs
import app.functional.Callback0
import app.functions.FunctionsRequest
import app.pagingflow.ConversationState
import app.pagingflow.PagingFlowHolder
import app.paths.toFsPath
import app.paths.zipEntryIsRelevant
import app.savedstate.WindowExtensionsAdapter
import version.Version
import app.zipfs.ArchiveEntry
import app.zipfs.ClasspathFinder
import app.zipfs.ZipEndRecord
import app.zipfs.buildEntryIndex
import app.zipfs.formatHex
import app.zipfs.readZipEntry
import com.zalrotor.app.accounts_management.AccountsViewModel
import com.zalrotor.app.accounts_management.testing_hypothesis.TestViewmodel
import com.zalrotor.app.advancedFeatures.obteTec.presentation.ObteTecViewModel
import com.zalrotor.app.community.presentation.postDetailScreen.CommunityPostDetailViewModel
import com.zalrotor.app.listing_screen.selection_screens.ProductModelSelectionViewModel
import com.zalrotor.app.location.LocationViewModel
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.pribeRex.presentation.AddNeededPostViewModel
import com.zalrotor.app.order_checkout_tracking.cart.CartViewModel
import com.zalrotor.app.userProfile.EditProfileViewModel
import java.io.File
import java.io.IOException
import java.lang.reflect.Modifier
import java.math.BigInteger
import java.net.URI
import java.util.Collections
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

/** Runs one of several no-argument actions on [target], selected by [switch]. */
class SwitchedAction(
    private val target: Any?,
    @JvmField val switch: Int,
) : Callback0 {
    /**
     * A target whose type does not match the switch throws ClassCastException. Any switch value
     * not listed falls into the final branch and clears carts rather than failing.
     */
    override operator fun invoke(): Any? =
        when (switch) {
            0 -> {
                (target as CommunityPostDetailViewModel).setReplyingTo(null)
                Unit
            }
            1 -> {
                // Yields true when there is no activity or when it is not being recreated for a
                // configuration change. For example, a rotating activity yields false.
                val activity = target as Activity?
                activity == null || !activity.isChangingConfigurations()
            }
            2 -> {
                (target as ProductModelSelectionViewModel).onSearchQueryChanged("")
                Unit
            }
            3 -> {
                val conf = target as OpenHelperConfig
                val callbackHolder = f0(28, false)
                callbackHolder.j = null
                // The helper gets the config's context, name and callback. The write-ahead-logging
                // flag is applied before the helper is returned.
                val helper: SQLiteOpenHelper = DbOpenHelper(conf.context, conf.name, callbackHolder, conf.callback)
                helper.setWriteAheadLoggingEnabled(conf.writeAheadLoggingEnabled)
                helper
            }
            4 -> {
                // Collects classpath directory roots and the roots of jars that carry a manifest.
                val finder = target as ClasspathFinder
                val classLoader = finder.classLoader
                val fileSystem = finder.fileSystem
                // Only file: URLs become directory roots; resources under any other protocol are
                // dropped.
                val directoryRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                    if (url.protocol == "file") {
                        Pair(fileSystem, toFsPath(File(url.toURI())))
                    } else {
                        null
                    }
                }
                val archiveRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                    val location = url.toString()
                    // Only manifests inside jar:file: URLs qualify. For example,
                    // "jar:file:/a.jar!/META-INF/MANIFEST.MF" is cut at its last "!", and
                    // characters from index 4 onward give "file:/a.jar".
                    if (!location.startsWith("jar:file:")) return@mapNotNull null
                    val suffixStart = location.lastIndexOf("!")
                    if (suffixStart == -1) return@mapNotNull null
                    val archivePath = toFsPath(File(URI.create(location.substring(4, suffixStart))))
                    val fileHandle = fileSystem.openReadOnly(archivePath)
                    val zipFileSystem = try {
                        // Scan backwards for the end-of-central-directory record.
                        var scanOffset = fileHandle.size() - 22
                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=" + fileHandle.size())
                        }
                        // The window covers the largest possible 16-bit comment. For a 1000-byte
                        // file, the scan runs from offset 978 down to 0.
                        val stopOffset = Math.max(scanOffset - 65536L, 0L)
                        var endSource: BufferedReadSource? = null
                        var diskNumber = 0
                        var diskWithCentralDir = 0
                        var entryCount = 0L
                        var totalEntryCount = 0L
                        do {
                            val candidate = BufferedReadSource(fileHandle.sourceAt(scanOffset))
                            try {
                                // After the signature come four 16-bit fields. Masking with 0xffff
                                // keeps values above 32767 from turning negative.
                                if (candidate.readIntLe() == 101010256) {
                                    diskNumber = candidate.readShortLe().toInt() and 0xffff
                                    diskWithCentralDir = candidate.readShortLe().toInt() and 0xffff
                                    entryCount = (candidate.readShortLe().toInt() and 0xffff).toLong()
                                    totalEntryCount = (candidate.readShortLe().toInt() and 0xffff).toLong()
                                    // The matching source stays open for the reads below. Every
                                    // non-matching candidate is closed before stepping back one
                                    // byte, and a read failure closes it and rethrows.
                                    endSource = candidate
                                    break
                                }
                            } catch (failure: Throwable) {
                                candidate.close()
                                throw failure
                            }
                            candidate.close()
                            scanOffset += -1L
                        } while (scanOffset >= stopOffset)
                        val eocd = endSource
                            ?: throw IOException("not a zip: end of central directory signature not found")

                        var commentByteCount = 0
                        var record = try {
                            // Differing entry counts or nonzero disk numbers mean a multi-disk
                            // archive, which is rejected.
                            if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                throw IOException("unsupported zip: spanned")
                            }
                            // The four skipped bytes precede the offset. That offset is read as
                            // unsigned 32-bit, and reading the comment only advances past it.
                            eocd.skip(4L)
                            val centralDirectoryOffset = eocd.readIntLe().toLong() and 0xffffffffL
                            commentByteCount = eocd.readShortLe().toInt() and 0xffff
                            val endRecord = ZipEndRecord(entryCount, centralDirectoryOffset, commentByteCount)
                            eocd.readUtf8String(commentByteCount)
                            endRecord
                        } catch (failure: Throwable) {
                            eocd.close()
                            throw failure
                        }
                        eocd.close()

                        // A zip64 locator, when present, replaces the record.
                        val zip64LocatorOffset = scanOffset - 20
                        if (zip64LocatorOffset > 0L) {
                            BufferedReadSource(fileHandle.sourceAt(zip64LocatorOffset)).use { locator ->
                                if (locator.readIntLe() == 117853008) {
                                    val diskWithZip64End = locator.readIntLe()
                                    val zip64EndOffset = locator.readLongLe()
                                    // A total disk count other than one, or a nonzero disk, is
                                    // rejected as spanned.
                                    if (locator.readIntLe() != 1 || diskWithZip64End != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // The 64-bit entry count and offset replace the 16- and 32-bit
                                    // ones, and the comment length is carried over from the end
                                    // record.
                                    record = BufferedReadSource(fileHandle.sourceAt(zip64EndOffset)).use { zip64End ->
                                        val signature = zip64End.readIntLe()
                                        if (signature != 101075792) {
                                            throw IOException(
                                                "bad zip: expected " + formatHex(101075792) +
                                                    " but was " + formatHex(signature),
                                            )
                                        }
                                        // Twelve bytes are skipped to reach the disk numbers;
                                        // later, eight more are skipped to reach the 64-bit
                                        // directory offset.
                                        zip64End.skip(12L)
                                        val zip64DiskNumber = zip64End.readIntLe()
                                        val zip64DiskWithCentralDir = zip64End.readIntLe()
                                        val zip64EntryCount = zip64End.readLongLe()
                                        if (zip64EntryCount != zip64End.readLongLe() ||
                                            zip64DiskNumber != 0 ||
                                            zip64DiskWithCentralDir != 0
                                        ) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        zip64End.skip(8L)
                                        val zip64CentralDirectoryOffset = zip64End.readLongLe()
                                        ZipEndRecord(zip64EntryCount, zip64CentralDirectoryOffset, commentByteCount)
                                    }
                                }
                            }
                        }

                        val entries = ArrayList<ArchiveEntry>()
                        // Exactly the recorded number of entries is read in sequence from the
                        // directory offset. A short or corrupt directory fails inside
                        // readZipEntry.
                        BufferedReadSource(fileHandle.sourceAt(record.centralDirectoryOffset)).use { central ->
                            val totalEntries = record.entryCount
                            var index = 0L
                            while (index < totalEntries) {
                                val entry = readZipEntry(central)
                                // A local header at or beyond the directory would lie inside the
                                // directory itself, so the archive is rejected.
                                if (entry.offset >= record.centralDirectoryOffset) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                // Irrelevant entries are still read, keeping the stream aligned,
                                // but are left out of the index.
                                if (zipEntryIsRelevant(entry.path)) {
                                    entries.add(entry)
                                }
                                index += 1L
                            }
                        }
                        ZipArchiveFs(archivePath, fileSystem, buildEntryIndex(entries))
                    } catch (failure: Throwable) {
                        try {
                            fileHandle.close()
                        } catch (closeFailure: Throwable) {
                            failure.addSuppressed(closeFailure)
                        }
                        throw failure
                    }
                    try {
                        fileHandle.close()
                    } catch (ignored: Throwable) {
                        // A close failure after a successful read is ignored.
                    }
                    // Each archive is paired with the finder's ROOT path.
                    Pair(zipFileSystem, ClasspathFinder.ROOT)
                }
                // Directory roots come before archive roots in the result.
                directoryRoots + archiveRoots
            }
            5 -> {
                // Cases five to eight pass their cast target to a static function and return its
                // result unchanged.
                ConnectPlan.b(target as Handshake)
            }
            6 -> {
                Http2Connection.N(target as Http2Connection)
            }
            7 -> {
                RealWebSocket.b(target as RealWebSocket)
            }
            8 -> {
                RealWebSocket.a(target as WebSocketWriter)
            }
            9 -> {
                (target as LocationViewModel).retryLoadLocations()
                Unit
            }
            10 -> {
                // Takes the last emission from the buffer's snapshot. An empty snapshot gives
                // null.
                val emission = (
                    ((target as ConfirmDeliveryContinuation).state.value as FunctionsRequest)
                        .payload as EmissionBuffer
                    ).snapshot().lastOrNull() as PagingDataEmission?
                if (emission != null && emission is RefreshEmission && emission.loadType == LoadKind.REFRESH) {
                    emission
                } else {
                    null
                }
            }
            11 -> {
                (target as PagingFlowHolder).events.dispatch(Unit)
                Unit
            }
            12 -> {
                (target as LazyStaggeredGridState).firstVisibleItemIndex
            }
            13 -> {
                val holder = (target as ConversationState).holder
                // Level 3 is Log.DEBUG, so the message is written only when debug logging is
                // enabled for the "Paging" tag.
                if (Build.ID != null && Log.isLoggable("Paging", 3)) {
                    Log.d("Paging", "Retry signal received", null)
                }
                holder.presenter.retry()
                Unit
            }
            14 -> {
                (target as EditProfileViewModel).onResumePhoneChange()
                Unit
            }
            15 -> {
                // Returns the target itself, uncast.
                target
            }
            16 -> {
                (target as AccountsViewModel).onDisableAccount()
                Unit
            }
            // Cases 17 and 18 return end-of-input messages, built from the chunk list's remaining
            // text or from the literal in single quotes.
            17 -> {
                "Unexpected end of input: yet to parse " + (target as ChunkList).remainingText()
            }
            18 -> {
                "Unexpected end of input: yet to parse '" + (target as LiteralChunk).literal + '\''
            }
            19 -> {
                // The produced file is accepted only with the preferences_pb extension, and then
                // as its absolute path.
                val fileDescriptor = (target as okhttp3.internal.http2.e_2).invoke() as File
                fileDescriptor.run {
                    when {
                        extension == "preferences_pb" -> absoluteFile
                        else -> {
                            // On a mismatch, the message pieces and the file go to a_2.o, and the
                            // branch then yields null.
                            androidx.media3.exoplayer.hls.playlist.a_2.o(
                                "File extension for file: ",
                                this,
                                " does not match required extension for Preferences file: preferences_pb",
                            )
                            null
                        }
                    }
                }
            }
            20 -> {
                (target as TestViewmodel).runTaxonomyVectorization()
                Unit
            }
            21 -> {
                (target as AddNeededPostViewModel).suggestCategoryFromTitle()
                Unit
            }
            22 -> {
                // The key is lowercased before matching, so "Seller" gives "seller_main". Any
                // unknown key gives "public", wrapped in new mutable state.
                val universeKey = (target as ZalrotorRoute.StandaloneNeededScreen).universeKey
                mutableStateOf(
                    when (universeKey.lowercase()) {
                        "technician" -> "technician_main"
                        "mechanic" -> "mechanic_main"
                        "seller" -> "seller_main"
                        else -> "public"
                    },
                )
            }
            23 -> {
                // A missing class or method throws from loadClass or getDeclaredMethod. Otherwise,
                // true means getWindowExtensions is public and returns the WindowExtensions class
                // from the same loader.
                val classLoader = (target as WindowExtensionsAdapter).loader
                classLoader
                    .loadClass("androidx.window.extensions.WindowExtensionsProvider")
                    .getDeclaredMethod("getWindowExtensions")
                    .run {
                        returnType == classLoader.loadClass("androidx.window.extensions.WindowExtensions") &&
                            Modifier.isPublic(modifiers)
                    }
            }
            24 -> {
                (target as ObteTecViewModel).onQueryChanged("")
                Unit
            }
            25 -> {
                // BigInteger shifts avoid overflow. For example, 1.2.3 packs to (1 << 64) | (2 <<
                // 32) | 3, so comparing results orders versions by major, then minor, then patch.
                val version = target as Version
                BigInteger.valueOf(version.major.toLong())
                    .shiftLeft(32)
                    .or(BigInteger.valueOf(version.minor.toLong()))
                    .shiftLeft(32)
                    .or(BigInteger.valueOf(version.patch.toLong()))
            }
            else -> {
                (target as CartViewModel).clearAllCarts()
                Unit
            }
        }
}
