/*
 * Inflates raw deflate data held in a buffer, staging it in deflatedBody and then looping on
 * inflaterSource with that same buffer until the staged bytes are consumed. One Inflater is reused
 * across calls and is reset per call only when noContextTakeover is set.
 */
package unnamed;

import androidx.annotation.NonNull;
import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Inflater;

public final class MessageInflater implements Closeable {
	public final boolean noContextTakeover;

	public final Buffer deflatedBody;

	public final Inflater inflater;

	public final InflaterSource inflaterSource;

	public MessageInflater(boolean noContextTakeover) {
		this.noContextTakeover = noContextTakeover;
		this.deflatedBody = new Buffer();
		// The true flag makes the Inflater expect raw deflate data with no zlib header or
		// checksum.
		this.inflater = new Inflater(true);
		this.inflaterSource = new InflaterSource((Source) this.deflatedBody, inflater);
	}

	@Override
	public void close() throws IOException {
		this.inflaterSource.close();
	}

	public final void inflate(@NonNull Buffer buffer) throws IOException {
		Intrinsics.p(buffer, "buffer");
		// Precondition: deflatedBody must be empty on entry, or an IllegalArgumentException is
		// thrown.
		if (!(this.deflatedBody.size() == 0L)) {
			throw new IllegalArgumentException("Failed requirement.".toString());
		} else {
			if (this.noContextTakeover) {
				this.inflater.reset();
			}

			this.deflatedBody.writeAll(buffer);
			this.deflatedBody.writeInt(65535);
			// getBytesRead is cumulative, so the target adds the staged size to it. For example,
			// with 100 bytes read earlier and 20 now staged, the loop runs until the count reaches
			// 120.
			long totalBytesToRead = this.inflater.getBytesRead() + this.deflatedBody.size();

			// Inflate until every byte written above has been consumed.
			do {
				this.inflaterSource.d(buffer, Long.MAX_VALUE);
			} while (this.inflater.getBytesRead() < totalBytesToRead);
		}
	}
}
