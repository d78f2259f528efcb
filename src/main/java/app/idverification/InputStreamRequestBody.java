/*
 * Streams an InputStream as an OkHttp request body, using a media type and length supplied by the
 * caller. writeTo copies the stream into the sink and then closes it, so one instance can be
 * written only once.
 */
package app.idverification;

import java.io.IOException;
import java.io.InputStream;

import okio.BufferedSink;
import okio.Source;
import okio.Buffer;
import okio.Okio;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import kotlin.io.CloseableKt;

public final class InputStreamRequestBody extends RequestBody {
    public final long contentLengthValue;
    public final String mediaTypeString;
    public final InputStream stream;

    public InputStreamRequestBody(String mediaType, long contentLength, InputStream stream) {
        this.mediaTypeString = mediaType;
        this.contentLengthValue = contentLength;
        this.stream = stream;
    }

    @Override // okhttp3.RequestBody
    public final long contentLength() {
        return this.contentLengthValue;
    }

    @Override // okhttp3.RequestBody
    public final MediaType contentType() {
        // Parsed on every call; OkHttp's parse returns null when the string is malformed.
        return MediaType.Companion.parse(this.mediaTypeString);
    }

    @Override // okhttp3.RequestBody
    public final void writeTo(BufferedSink sink) throws IOException {
        InputStream inputStream = this.stream;
        try {
            Source source = Okio.source(inputStream);
            Buffer buffer = new Buffer();
            // Each pass reads at most 8192 bytes and then writes everything buffered, which
            // empties the buffer. A 20,000-byte stream takes passes of up to 8192, 8192 and 3616
            // bytes, and then read returns -1.
            while (source.read(buffer, 8192L) != -1L) {
                sink.write(buffer, buffer.size());
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // Closes the stream while keeping the original failure
                CloseableKt.closeFinally(inputStream, e);
            }
        }
        inputStream.close();
    }
}
